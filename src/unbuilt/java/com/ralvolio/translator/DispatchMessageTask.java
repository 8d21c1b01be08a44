package com.ralvolio.translator;

/**
 * Passes a code and a payload to its target when run.
 */
public final class DispatchMessageTask implements Runnable
{

    public final MessageTarget target;
    public final byte code;
    public final Object payload;


    public DispatchMessageTask(MessageTarget target, byte code, Object message)
    {
        this.target = target;
        this.code = code;
        payload = message;
    }

    /**
     * Calls dispatch on whichever thread runs this task, passing the code and payload exactly as
     * given.
     */
    @Override
    public final void run()
    {
        target.dispatch(code, payload);
    }
}
