package com.ralvolio.translator;

/**
 * 收集器
 *
 * @param <E>
 */
public interface Collector<E> {
    /**
     * Takes any Object rather than E, and converts it without adding it to the collection.
     */
    ChannelSymbol convert(Object obj);

    //增加元素
    void addItem(E data);

    //获得当前收集的数据
    Object getCurrent();
}
