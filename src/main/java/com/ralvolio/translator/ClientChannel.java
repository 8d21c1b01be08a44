package com.ralvolio.translator;

/**
 * The channel of waiters that an incomplete state hands out; ActiveState2 has none.
 */
public class ClientChannel {
}
