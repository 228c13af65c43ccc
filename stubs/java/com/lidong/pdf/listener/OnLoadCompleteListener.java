// Stand-in for com.lidong.pdf (PDF viewer): told once the document is open.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
