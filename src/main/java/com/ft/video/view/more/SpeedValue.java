/*
 * Declares four enum constants, One, OneQuartern, OneHalf and Twice, with no fields or behaviour.
 */
package com.ft.video.view.more;

public enum SpeedValue {

    One, OneQuartern, OneHalf, Twice;

}
