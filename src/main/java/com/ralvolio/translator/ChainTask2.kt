package com.ralvolio.translator

/**
 * One step of a permission request (PermissionRequester.request runs them in order). request()
 * decides whether the step has anything to ask; requestAgain() asks for the given permissions
 * (through the builder's invisible PermissionFragment), and finish() hands over to the next step,
 * or ends the request after the last one.
 */
abstract class ChainTask2(@JvmField val permissionBuilder: PermissionRequester) : ChainTask {
    var next: ChainTask2? = null

    abstract override fun request()

    abstract override fun requestAgain(permissions: List<String>)

    override fun finish() {
        next?.request() ?: permissionBuilder.finishRequest()
    }
}
