/*
 * Turns a Facebook GraphObject into another object. The declared return type is Object, not T.
 */
package com.pelrezo.simple.fb.utils;

import com.facebook.model.GraphObject;

public interface Utils$GeneralConverter<T>
{
   Object convert(GraphObject user);
}
