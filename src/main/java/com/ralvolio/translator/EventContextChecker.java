/*
 * Holds two untyped objects and serves the first as a ViewBinding root by casting it to
 * ConstraintLayout, so getRoot throws ClassCastException unless store is a ConstraintLayout or
 * null.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// 用于处理 SQLite 数据库操作，检查指定上下文是否已有事件
public final class EventContextChecker implements ViewBinding {
    public final Object store;
    public final Object context;

    public EventContextChecker(Object store, Object context) {
        this.store = store;
        this.context = context;
        // 构造函数，初始化存储和上下文对象
    }


    @Override
    public final View getRoot() {
        return (ConstraintLayout) this.store;
    }
}
