// Stand-in for com.lidong.pdf (PDF viewer): told when another page comes to the top.
package com.lidong.pdf.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
