package app.func.guide;

import java.io.Serializable;

/**
 * One guide page: the drawable shown full screen.
 */
public class GuideData implements Serializable {
    public int resID;
}
