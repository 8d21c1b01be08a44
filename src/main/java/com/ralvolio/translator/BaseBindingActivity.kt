/*
 * Generic base activity that inflates layoutId through data binding and stores the result in
 * binding. It then calls initView, so subclasses can use binding there.
 */
package com.ralvolio.translator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<VDB : ViewDataBinding>(val layoutId: Int) : AppCompatActivity() {

    /**
     * Null before onCreate and again after onDestroy, so subclasses must null-check it outside
     * that window.
     */
    var binding: VDB? = null
    
    // 获取简单类名
    open val simpleClassName: String
        get() = javaClass.simpleName
        
    // 子类实现的初始化视图方法
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置状态栏
        StatusBarUtils.setStatusBar(window, true)
        
        // 绑定布局
        binding = DataBindingUtil.setContentView(this, layoutId)
        
        // 初始化视图
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        
        // 释放绑定
        binding = null
    }
}
