package com.ft.download.utils;

/**
 * The same helper as com.ft.common.pdfviewer.pdf.utils.FileUtils (getFileSize).
 */
public class FileUtils extends com.ft.common.pdfviewer.pdf.utils.FileUtils {
}
