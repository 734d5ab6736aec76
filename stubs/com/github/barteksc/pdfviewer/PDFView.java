// Stand-in for the PDF viewer (its renderer, pdfium, is Android-only native code): it reads the
// named asset whole and logs what it loaded, and draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {
        private final String assetName;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                Log.i("PDFView", "Loaded " + assetName + ": " + in.readAllBytes().length + " bytes");
            } catch (IOException e) {
                Log.e("PDFView", "Cannot load " + assetName, e);
            }
        }
    }
}
