package com.ralvolio.translator

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Lambda

/** Holds a suspend block and two plain lambdas. */
class SuspendLambdaHolder {

    /**
     * Public fields; all three stay null until assigned.
     */
    @JvmField var suspendBlock: SuspendLambda? = null

    @JvmField var lambdaBlock: Lambda? = null

    @JvmField var secondLambda: Lambda? = null
}
