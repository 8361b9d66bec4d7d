// Stand-in for the FBReader e-book engine (org.geometerplus.fbreader.fbreader): the reader model, only passed as a type.
package org.geometerplus.fbreader.fbreader;

public class FBReaderApp {
}
