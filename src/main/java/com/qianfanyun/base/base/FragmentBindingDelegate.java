package com.qianfanyun.base.base;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/** Kotlin property delegate for a fragment's view binding: made by the factory on first read, then kept. */
public class FragmentBindingDelegate<T> {
    private final Function0<T> factory;
    private T binding;

    public FragmentBindingDelegate(Function0<T> factory) {
        this.factory = factory;
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        if (binding == null) {
            binding = factory.invoke();
        }
        return binding;
    }
}
