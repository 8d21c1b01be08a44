package com.ralvolio.translator

/**
 * 每次调用时创建新的 [ServiceLocator] 实例的工厂 lambda。
 */
object PwFactoryLambda : Function0<ServiceLocator> {
    override fun invoke(): ServiceLocator {
        // Nothing is cached, so every call returns a distinct ServiceLocator.
        return ServiceLocator()
    }
}
