/*
 * Marks methods, kept at runtime, as item-click handlers; its InjectEvent meta-annotation names
 * setOnItemClickListener, AdapterView.OnItemClickListener and onItemClick.
 */
package com.tormetro.injectlibrary.annotation;

import android.widget.AdapterView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation as a ListView or GridView item click event
 */
@Target(value = {ElementType.METHOD})
@InjectEvent(
              eventSetter = "setOnItemClickListener", eventType = AdapterView.OnItemClickListener.class,
              eventName = "onItemClick")
@Retention(value = RetentionPolicy.RUNTIME)
public @interface InjectItemClick {

    // Ids of the list or grid views whose item clicks call the marked method.
    int[] value();

}
