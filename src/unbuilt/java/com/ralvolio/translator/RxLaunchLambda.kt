package com.ralvolio.translator

/**
 * [rxLaunch] 的配置 lambda：为 [SuspendLambdaHolder] 设置请求块及两个回调。
 *
 * @param key  传给请求块 [LoadMultiSkuList] 的参数
 * @param vm   回调所属的 ViewModel 实例
 */
class RxLaunchLambda(private val key: String, private val vm: ProductSelectionViewModel) :
    Function1<SuspendLambdaHolder, Unit> {

    override fun invoke(h: SuspendLambdaHolder) {
        // Each call overwrites all three fields of h. The request gets key, and both callbacks are
        // bound to vm.
        h.suspendBlock = LoadMultiSkuList(key, null)
        h.lambdaBlock = ShowLoadingHandler(vm, 0)
        h.secondLambda = SecondLambdaHandler(vm, 0)
    }
}
