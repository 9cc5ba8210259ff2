// Stands in for Google Play in-app billing: a purchase is paid only after a test has marked its product paid.
package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

public final class InAppBilling {
	private static final Set<String> paid = new HashSet<String>();

	/** Test hook: purchases of this product answer paid. */
	public static void markPaidForTest(String productId) {
		paid.add(productId);
	}

	public static boolean isPaid(String productId) {
		return paid.contains(productId);
	}
}
