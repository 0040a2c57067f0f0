package com.tormetro.injectlibrary.annotation;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation as other view's event
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.ANNOTATION_TYPE)
public @interface InjectEvent {

    /**
     * event type , such as `View.OnClickListener.class, OnLongClickListener.class`
     *
     */
    Class<?> eventType() default View.OnClickListener.class;

    /**
     * event name ， such as `onClick,onLongClick`
     * @return
     */
    String eventName() default "";

    /**
     * event setter method name，such as `setOnClickListener`
     * @return
     */
    String eventSetter();

}
