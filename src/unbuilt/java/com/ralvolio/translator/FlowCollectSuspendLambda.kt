package com.ralvolio.translator

fun <T> collect(collector: q20<T>, flow: gk<T>): suspend (wp) -> Unit = { scope ->
    // A capacity of -3 is produced with a capacity of -2.
    val capacity = if (flow.a_5 == -3) -2 else flow.a_5
    val block = fk(flow, null)
    val channel = v31.a(capacity, flow.a_6, 4)
    val context = rp.b(scope, flow.a)
    val producer = ky0<T>(context, channel)
    producer.r0(3, producer, block)
    es.g(collector, producer, true)
}
