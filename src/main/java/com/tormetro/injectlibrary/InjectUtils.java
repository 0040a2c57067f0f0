/*
 * Fills views and listeners on an Activity or an IInjectFragment from annotations by reflection.
 * For an activity, the ContentView layout is set first and then the decor view is searched. For a
 * fragment, the layout is inflated unattached, and afterInjectView runs only after injection.
 * InjectView fields receive the found view. A method carrying an annotation that is itself marked
 * InjectEvent gets a proxy listener registered on each of its view ids. Only the class's own
 * declared members are scanned, so annotated superclass members are skipped.
 */
package com.tormetro.injectlibrary;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormetro.injectlibrary.annotation.ContentView;
import com.tormetro.injectlibrary.annotation.InjectEvent;
import com.tormetro.injectlibrary.annotation.InjectView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 注解注入: 读取{@link ContentView}, {@link InjectView}和带{@link InjectEvent}的事件注解.
 * 找不到的View只记录日志, 字段保持原值, 事件不绑定.
 */
public final class InjectUtils {
    private static final String TAG = "InjectUtils";

    private InjectUtils() {
    }

    /**
     * 注入Activity: 设置布局, 注入View和事件.
     *
     * @param activity the activity
     */
    public static void inject(Activity activity) {
        ContentView contentView = activity.getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            // Must happen before the decor view is searched, otherwise the layout's views would
            // not exist yet.
            activity.setContentView(contentView.value());
        }
        inject(activity, activity.getWindow().getDecorView());
    }

    /**
     * 注入Fragment: 加载{@link IInjectFragment#configLayoutId()}的布局, 注入后调用
     * {@link IInjectFragment#afterInjectView()}.
     *
     * @param fragment  the fragment
     * @param inflater  the inflater
     * @param container the container
     * @return onCreateView要返回的View
     */
    public static View inject(IInjectFragment fragment, LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        View view = inflater.inflate(fragment.configLayoutId(), container, false);
        inject(fragment, view);
        fragment.afterInjectView();
        return view;
    }

    private static void inject(Object target, View root) {
        for (Field field : target.getClass().getDeclaredFields()) {
            InjectView injectView = field.getAnnotation(InjectView.class);
            if (injectView != null) {
                injectView(target, field, injectView, root);
            }
        }
        for (Method method : target.getClass().getDeclaredMethods()) {
            for (Annotation annotation : method.getAnnotations()) {
                InjectEvent event = annotation.annotationType().getAnnotation(InjectEvent.class);
                if (event != null) {
                    injectEvent(target, method, annotation, event, root);
                }
            }
        }
    }

    private static void injectView(Object target, Field field, InjectView injectView, View root) {
        // A nonzero parentId resolves the child id under that parent only; a missing parent is
        // treated like a missing view.
        View parent = injectView.parentId() != 0 ? root.findViewById(injectView.parentId()) : root;
        View view = parent != null ? parent.findViewById(injectView.value()) : null;
        if (view == null) {
            Log.w(TAG, "no view for field " + field.getName());
            return;
        }
        try {
            // Needed because injected fields are usually private, as in WifiActivity.
            field.setAccessible(true);
            field.set(target, view);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "inject field " + field.getName(), e);
        }
    }

    private static void injectEvent(final Object target, final Method method, Annotation annotation,
                                    final InjectEvent event, View root) {
        try {
            // The event annotation is read through its value method, so every event annotation
            // must declare an int[] value holding the view ids.
            int[] ids = (int[]) annotation.annotationType().getMethod("value").invoke(annotation);
            method.setAccessible(true);
            Object listener = Proxy.newProxyInstance(event.eventType().getClassLoader(),
                    new Class<?>[]{event.eventType()}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method called, Object[] args) throws Throwable {
                            // equals, hashCode and toString are answered by this
                            // InvocationHandler, so the proxy acts like an ordinary object when
                            // stored or compared.
                            if (called.getDeclaringClass() == Object.class) {
                                return called.invoke(this, args);
                            }
                            // Only the method named by eventName reaches the target; every other
                            // interface method returns null.
                            if (!called.getName().equals(event.eventName())) {
                                return null;
                            }
                            try {
                                // A method with no parameters is called without arguments, so a
                                // handler may omit the View; otherwise the listener's arguments
                                // are passed unchanged and must match.
                                return method.getParameterTypes().length == 0
                                        ? method.invoke(target) : method.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                // Unwraps the reflection wrapper so the target's own exception
                                // reaches whoever called the listener.
                                throw e.getCause();
                            }
                        }
                    });
            for (int id : ids) {
                View view = root.findViewById(id);
                if (view == null) {
                    Log.w(TAG, "no view for method " + method.getName());
                    continue;
                }
                // The setter is looked up by name with the listener interface as its exact
                // parameter type, for instance setOnClickListener taking View.OnClickListener.
                view.getClass().getMethod(event.eventSetter(), event.eventType()).invoke(view, listener);
            }
        } catch (Exception e) {
            // Any reflection failure, including a missing setter, is logged and abandons the
            // remaining ids for this method.
            Log.e(TAG, "inject event " + method.getName(), e);
        }
    }
}
