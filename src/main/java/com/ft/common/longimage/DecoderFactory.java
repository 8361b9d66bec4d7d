package com.ft.common.longimage;

/**
 * The declared exceptions let implementations build decoders reflectively.
 */
public interface DecoderFactory<T> {

    /**
     * Produce a new instance of a decoder with type T.
     *
     * @return a new instance of your decoder.
     */
    T make() throws IllegalAccessException, InstantiationException;
}
