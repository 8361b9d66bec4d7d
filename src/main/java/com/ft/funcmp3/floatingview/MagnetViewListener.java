/*
 * Callbacks for clicks on, and removal of, a floating magnet view; each one receives the
 * FloatingMagnetView it came from.
 */
package com.ft.funcmp3.floatingview;

public interface MagnetViewListener {
    void onClick(FloatingMagnetView magnetView);

    void onClickClose(FloatingMagnetView magnetView);

    void onClickShowBtns(FloatingMagnetView magnetView);

    void onClickPlay(FloatingMagnetView magnetView);

    void onClickNext(FloatingMagnetView magnetView);

    void onRemove(FloatingMagnetView magnetView);
}
