package com.tormetro.injectlibrary.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * InjectView as a annotation
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectView {

    /**
     * Id of the view assigned to the annotated field. parentId stays 0 unless a parent layout is
     * given.
     */
    int value();


    /**
     * if this view such as(ListViewItem,SpinnerItem) sub layout the parent's id
     * will valuable this field
     * @return the parent layout ID
     */
    int parentId() default 0;

}
