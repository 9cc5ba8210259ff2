/*
 * Builds a share picker dialog that lists every activity answering a plain-text ACTION_SEND, shown
 * as a grid of app labels and icons. Tapping an entry builds a send intent aimed at that package,
 * with the app label and version as subject and the given body plus a Play Store link as text.
 * Depending on the target's package name, the intent may also attach the installed APK, either
 * straight from its source path or from a copy in the external files directory. The intent is
 * launched for a result from the owning activity, and the dialog then closes.
 */
package com.melsaro.online.offline.card.game.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class NativeShareDialog extends Dialog {

	/**
	 * The owning activity. It supplies inflation, the package manager and string resources, and it
	 * launches the share intent.
	 */
	MainActivity context;

	/**
	 * Adapts appList to the grid by position, showing each resolved activity's label and icon as
	 * loaded from the package manager.
	 */
	final class GridAdapter extends BaseAdapter {

		public final int getCount() {
			return appList.size();
		}

		public final Object getItem(int arg0) {
			return appList.get(arg0);
		}

		/**
		 * Ids are never consulted; the click listener looks entries up by position, so every row
		 * returns 0.
		 */
		public final long getItemId(int pos) {
			return 0;
		}

		public final View getView(int pos, View arg1, ViewGroup arg2) {

			final View localView;

			// Reuses the recycled cell when the grid passes one; otherwise it inflates a new one
			// without attaching it to the parent.
			if (arg1 == null) {
				localView = LayoutInflater.from(context).inflate(
						R.layout.grid_view_adapter, null, false);
			} else {
				localView = arg1;
			}

			final TextView textViewAppName = (TextView) localView
					.findViewById(R.id.textViewSendingAppNmae);

			textViewAppName.setText(appList.get(pos).loadLabel(
					context.getPackageManager()));

			final ImageView imageViewAppName = (ImageView) localView
					.findViewById(R.id.imageViewSendingAppNmae);

			// setBackground exists only from API 16, so older devices set the same icon through
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= 16) {
				imageViewAppName.setBackground(appList.get(pos).loadIcon(
						context.getPackageManager()));

			} else {

				imageViewAppName.setBackgroundDrawable(appList.get(pos).loadIcon(
						context.getPackageManager()));
			}

			return localView;
		}
	}

	/**
	 * Activities that can receive a plain-text send. The list is filled once in the constructor
	 * and read by both the adapter and the click listener, using the same positions.
	 */
	ArrayList<ResolveInfo> appList;

	@SuppressLint("NewApi") public NativeShareDialog(MainActivity context, final String body) {
		super(context);
		
		
	
		setCancelable(true);
		this.context = context;
		this.getWindow().setBackgroundDrawable(
				new android.graphics.drawable.ColorDrawable(
						android.graphics.Color.TRANSPARENT));
		// Must come before setContentView further down, because a window feature cannot be
		// requested once content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater getInflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final View localView = getInflator.inflate(R.layout.dialog_send, null,
				false);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		PackageManager packageManager = this.context.getPackageManager();
		Intent apksIntent = new Intent(Intent.ACTION_SEND);
		apksIntent.setType("text/plain");
		appList = (ArrayList<ResolveInfo>) packageManager
				.queryIntentActivities(apksIntent, 0);

		GridView gridView = (GridView) localView.findViewById(R.id.gridView1);

		GridAdapter adp = new GridAdapter();

		gridView.setAdapter(adp);
		gridView.setOnItemClickListener(new OnItemClickListener() {
			boolean haveToSendApk = true;

			@SuppressLint("NewApi") 
					public void onItemClick(AdapterView<?> arg0, View arg1,
							final int pos, long arg3) {
						Log.e("App Name", "" + appList.get(pos).activityInfo.name);

						ResolveInfo info = appList.get(pos);

						Intent shareIntent = new Intent(
								android.content.Intent.ACTION_SEND);
						// Matching is by substring of the package name, so any package containing
						// one of these fragments anywhere gets a text-only share aimed at it.
						if (info.activityInfo.packageName
								.contains("facebook")
								|| info.activityInfo.packageName
										.contains("chaton")
								|| info.activityInfo.packageName
										.contains("wechat")
								|| info.activityInfo.packageName
										.contains("whatsapp")
								|| info.activityInfo.packageName
										.contains("twitter")
								|| info.activityInfo.packageName
										.contains("linkedin")
								|| info.activityInfo.packageName
										.contains("sgiggle.production")
								|| info.activityInfo.packageName
										.contains("hike")
								|| info.activityInfo.packageName
										.contains("line")
								|| info.activityInfo.packageName
										.contains("android.docs")
								|| info.activityInfo.packageName
										.contains("android.talk")
								|| info.activityInfo.packageName
										.contains("clipboard")
								|| info.activityInfo.packageName
										.contains("memo")
								|| info.activityInfo.packageName
										.contains("mms")
								|| info.activityInfo.packageName
										.contains("apps.plus")) {
							shareIntent.setType("text/plain");
							shareIntent.putExtra(Intent.EXTRA_SUBJECT,
									getVersion(context));
							shareIntent
									.putExtra(
											Intent.EXTRA_TEXT,
											new String(
													body
															+ " Check out this game now from :https://play.google.com/store/apps/details?id="+context.getPackageName()));
							shareIntent.setPackage(info.activityInfo.packageName);

						} else if (info.activityInfo.packageName
								.contains("bluetooth")) {
							// Bluetooth targets get a wildcard type and the installed APK attached
							// directly from its source path, with no copy made.
							shareIntent.setType("*/*");
							shareIntent.putExtra(Intent.EXTRA_SUBJECT,
									getVersion(context));

							shareIntent
									.putExtra(
											Intent.EXTRA_TEXT,
											new String(
													body 
															+ " Check out this game now from :https://play.google.com/store/apps/details?id="+context.getPackageName()));

							try {
								ApplicationInfo app = context
										.getPackageManager()
										.getApplicationInfo(
												context.getPackageName(), 0x80);

								app.name = (String) app.loadLabel(context
										.getPackageManager());

								File f = new File(app.sourceDir);

								shareIntent.putExtra(Intent.EXTRA_STREAM,
										Uri.fromFile(f));
							} catch (NameNotFoundException e) {
								// If the app's own package cannot be resolved, the intent still
								// goes out, just without an attachment.
								e.printStackTrace();
							}

						} else if (info.activityInfo.packageName
								.contains("mms")
								|| info.activityInfo.packageName
										.contains("memo")
								|| info.activityInfo.packageName
										.contains("clipboard")) {

						} else {
							// Every other target gets a wildcard type, the same subject and text,
							// and a fresh copy of the APK written under the app name.
							shareIntent.setType("*/*");
							shareIntent.putExtra(Intent.EXTRA_SUBJECT,
									getVersion(context));
							shareIntent
									.putExtra(Intent.EXTRA_TEXT,
											new String(body + " Check out this game now from :https://play.google.com/store/apps/details?id="+context.getPackageName()
											));
							File file = getApkFile(context, context
									.getResources().getString(R.string.app_name));

							Uri uri = file != null ? Uri.fromFile(file) : null;
							// The stream is attached only when the copy returned a regular file on
							// a volume reporting nonzero total space; a failed copy returns null
							// and the share stays text-only.
							if (uri != null && file.isFile()
									&& file.getTotalSpace() > 0)
								shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
						}

						// Runs for every branch, so the intent skips the system chooser and goes
						// straight to the tapped app.
						shareIntent.setPackage(info.activityInfo.packageName);

						((Activity) context).startActivityForResult(shareIntent, 1010101);
						// Closes once the intent is launched; the outcome returns to the owning
						// activity under request code 1010101.
						dismiss();

					}
				});

		setContentView(localView, params);

		// Only logs when write permission for external storage is missing. Nothing is requested,
		// and the dialog is shown either way.
		String strPermission = "android.permission.WRITE_EXTERNAL_STORAGE";
		boolean isGranted = getContext().checkCallingOrSelfPermission(
				strPermission) == PackageManager.PERMISSION_GRANTED;
		if (!isGranted) {
			Log.e(NativeShareDialog.class.getName(),
					"Native share Dialog required " + strPermission);
		}

	}

	/**
	 * Copies the installed APK from its source path into a file named appName in the app-specific
	 * external files directory and returns that file. Any exception shows a long toast with the
	 * message and yields null.
	 */
	static File getApkFile(MainActivity context, String appName) {

		File file = null;
		try {
			file = new File(context.getExternalFilesDir(null), appName);
			InputStream in = null;
			ApplicationInfo app = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), 0x80);

			app.name = (String) app.loadLabel(context.getPackageManager());

			File f = new File(app.sourceDir);

			in = new FileInputStream(f);

			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[in.available()];
			Log.i("Available ", "" + in.available());
			int len = in.read(buf);
			Log.i("Result", "" + len);

			out.write(buf);
			out.flush();

			in.close();
			out.close();

			Log.i("Copying to", "" + file);
			Log.i("Copying from", "" + f);

			return file;
		} catch (Exception e) {
			Toast.makeText(context,
					"File write failed: " + e.getLocalizedMessage(),
					Toast.LENGTH_LONG).show();
		}

		return null;

	}

	/**
	 * Joins the app label, versionName and versionCode, so label Cards, name 1.2 and code 45 give
	 * "Cards 1.2.45". If the package lookup fails, the subject is left blank.
	 */
	static String getVersion(MainActivity context) {
		PackageInfo pinfo;
		String version = "";
		try {
			pinfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);

			version = pinfo.applicationInfo.loadLabel(
					context.getPackageManager()).toString()
					+ " "
					+ pinfo.versionName
					+ "."
					+ pinfo.versionCode;
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}
		return version;
	}
}
