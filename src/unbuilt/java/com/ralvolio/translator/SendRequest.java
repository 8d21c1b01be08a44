/*
 * Immutable value object for one send request: a transport context, a transport name, an event, a
 * transformer to bytes, and an encoding. Getters expose the fields through the abstract base type,
 * and equals, hashCode and toString each use all five fields.
 */
package com.ralvolio.translator;

// 发送数据的请求
public final class SendRequest extends AbstractSendRequest {
    public final TransportContext transportContext;
    public final String transportName;
    // 事件
    public final TaskResult2<?> event;
    // 传输内容的格式转换
    public final Transformer<?, byte[]> transformer;
    public final Encoding encoding;

    /**
     * All five arguments must be non-null, because equals, hashCode and the getters' users call
     * methods on each field.
     */
    public SendRequest(
            TransportContext transportContext,
            String transportName,
            TaskResult2 event,
            Transformer transformer,
            Encoding encoding) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override
    public final TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public final String getTransportName() {
        return transportName;
    }

    @Override
    public final TaskResult2<?> getEvent() {
        return event;
    }

    @Override
    public final Transformer<?, byte[]> getTransformer() {
        return transformer;
    }

    @Override
    public final Encoding getEncoding() {
        return encoding;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any AbstractSendRequest through its getters, so another implementation
        // whose five values are equal counts as equal.
        if (o instanceof AbstractSendRequest) {
            AbstractSendRequest that = (AbstractSendRequest) o;
            return transportContext.equals(that.getTransportContext())
                    && transportName.equals(that.getTransportName())
                    && event.equals(that.getEvent())
                    && transformer.equals(that.getTransformer())
                    && encoding.equals(that.getEncoding());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by the constant 1000003 and XORs in each field's hash, in field order;
        // changing that order changes every hash value, while equals stays the same.
        int h = 1;
        h *= 1000003;
        h ^= transportContext.hashCode();
        h *= 1000003;
        h ^= transportName.hashCode();
        h *= 1000003;
        h ^= event.hashCode();
        h *= 1000003;
        h ^= transformer.hashCode();
        h *= 1000003;
        h ^= encoding.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Produces text like SendRequest{transportContext=..., transportName=..., event=...,
        // transformer=..., encoding=...}, using each field's own toString.
        return "SendRequest{"
                + "transportContext="
                + transportContext
                + ", "
                + "transportName="
                + transportName
                + ", "
                + "event="
                + event
                + ", "
                + "transformer="
                + transformer
                + ", "
                + "encoding="
                + encoding
                + "}";
    }
}
