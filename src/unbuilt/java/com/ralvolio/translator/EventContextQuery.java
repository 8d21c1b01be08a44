package com.ralvolio.translator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The datatransport event-store query that the decompiled EventContextChecker carried beside its
 * view-binding role: whether a stored context owns any events.
 */
public final class EventContextQuery implements EventStore.DbFunction {
    public final Object store;
    public final Object context;

    public EventContextQuery(Object store, Object context) {
        this.store = store;
        this.context = context;
    }

    /**
     * Returns true only when the context has a stored id and at least one event row references
     * that id.
     */
    @Override
    public final Object apply(Object dbObj) {
        // 实现 EventStore.DbFunction 接口的 apply 方法
        EventStore eventStore = (EventStore) this.store;
        // apply() requires store to be an EventStore, while getRoot() requires it to be a
        // ConstraintLayout. So one instance can only serve one of the two roles.
        EventContext contextData = (EventContext) this.context;
        SQLiteDatabase db = (SQLiteDatabase) dbObj;
        LogHandler logHandler = EventStore.LOG_HANDLER;
        // 从 EventStore 获取日志处理器

        // 获取该上下文在数据库中的 ID
        Long newId = EventStore.getContextId(db, contextData);

        boolean hasRows;
        // A context without a stored id cannot own events, so the query is skipped.
        if (newId == null) {
            // 如果 ID 为 null，设置 hasRows 为 false
            hasRows = false;
        } else {
            // 准备 SQL 查询以检查是否有该 ID 的事件存在
            String sql = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";

            // 使用 getDatabase() 方法获取 SQLiteDatabase 实例，并执行查询
            Cursor cursor = eventStore.getDatabase().rawQuery(sql, new String[]{newId.toString()});

            // The close sits in finally so the cursor is released even if moveToNext throws.
            try {
                // 检查查询结果是否有行
                hasRows = cursor.moveToNext();
            } finally {
                // 关闭游标以释放资源
                cursor.close();
            }
        }

        return hasRows;
    }
}
