/*
 * Stores serializable values by non-empty string key under one lock, and calls the listeners
 * registered for a key whenever that key's value really changes. Passing null removes the key.
 * Listeners run in registration order while the lock is held, and each receives the key and the
 * new value.
 */
package com.flurry.sdk;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ll
{
  private HashMap<String, Serializable> values = new HashMap();
  private HashMap<String, List<a>> listeners = new HashMap();
  
  public final synchronized void a$645b3fe5(String key, Serializable value)
  {
    if (TextUtils.isEmpty(key)) {
      return;
    }
    Object current = this.values.get(key);
    // unchanged values notify nobody
    if ((value == current) || ((value != null) && (value.equals(current)))) {
      return;
    }
    // Null deletes the key, so a later lookup returns null, the same as for a key that was never
    // set.
    if (value == null) {
      this.values.remove(key);
    } else {
      this.values.put(key, value);
    }
    List<a> keyListeners = this.listeners.get(key);
    if (keyListeners != null) {
      for (a listener : keyListeners) {
        listener.a$645b3fe5(key, value);
      }
    }
  }
  
  public final synchronized Object a(String key)
  {
    return this.values.get(key);
  }
  
  public final synchronized void a(String key, a listener)
  {
    if (TextUtils.isEmpty(key)) {
      return;
    }
    if (listener == null) {
      return;
    }
    List<a> keyListeners = this.listeners.get(key);
    if (keyListeners == null) {
      // A duplicate registration is kept, so that listener is called once for each time it was
      // added.
      keyListeners = new LinkedList();
    }
    keyListeners.add(listener);
    this.listeners.put(key, keyListeners);
  }
  
  public final synchronized boolean b$43ca689d(String key, jb listener)
  {
    if (TextUtils.isEmpty(key)) {
      return false;
    }
    if (listener == null) {
      return false;
    }
    List<a> keyListeners = this.listeners.get(key);
    if (keyListeners == null) {
      return false;
    }
    return keyListeners.remove(listener);
  }
  
  public interface a
  {
    void a$645b3fe5(String key, Serializable value);
  }
}
