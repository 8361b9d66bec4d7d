// Stand-in for the KooReader e-book engine (com.koolearn.android.kooreader): the Application base class the app extends.
package com.koolearn.android.kooreader;

import android.app.Application;

public class KooReaderApplication extends Application {
}
