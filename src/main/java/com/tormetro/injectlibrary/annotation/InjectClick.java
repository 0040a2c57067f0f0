/*
 * Marks methods, kept at runtime, as click handlers; its InjectEvent meta-annotation names
 * setOnClickListener, View.OnClickListener and onClick.
 */
package com.tormetro.injectlibrary.annotation;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation as a `setOnClickListener` around
 */
@Target(value = {ElementType.METHOD})
@InjectEvent(
              eventSetter = "setOnClickListener", eventType = View.OnClickListener.class,
              eventName = "onClick")
@Retention(value = RetentionPolicy.RUNTIME)
public @interface InjectClick {

    // Ids of the views whose clicks call the marked method.
    int[] value();

}
