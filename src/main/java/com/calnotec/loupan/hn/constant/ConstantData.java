/*
 * Static values for the electronic signature flow: view proportion, stroke widths, PDF and report
 * image sizes, and ink color. It also holds storage-key fragments, the three signing step and
 * status labels, and download directory paths built from PACKAGE_NAME.
 */
package com.calnotec.loupan.hn.constant;

public class ConstantData {

    /**
     * Height = width × 0.4, so a 1000 px wide signature view is 400 px tall.
     */
    public static final float ElecSignViewHeightForWidth = 0.4f;   //电子签名中，签名控件的高宽比
    public static final int ELEC_SIGN_BITMAP_portrait_PaintWidth = 18;   //签名中，生成竖向图时的线条粗细
    public static final int ELEC_SIGN_BITMAP_landscape_PaintWidth = 14;   //签名中，生成横向图时的线条粗细
    /**
     * Both PDF size pairs keep a 1 : 1.4 aspect, 600 × 840 here and 800 × 1120 for display.
     */
    public static final int ELEC_SIGN_PDF_WIDTH = 600;  //签名后，生成pdf的宽度
    public static final int ELEC_SIGN_PDF_HEIGHT = 840;  //签名后，生成pdf的高度
    public static final int ELEC_SIGN_REPORT_BITMAP_SIZE = 720;   //生成报告的图片尺寸
    public static final int ELEC_SIGN_SHOW_PDF_WIDTH = 800;  //展示pdf时的宽度
    public static final int ELEC_SIGN_SHOW_PDF_HEIGHT = 1120;  //展示pdf时的高度
    /**
     * An ARGB int whose FF alpha makes the default ink fully opaque black.
     */
    public static final int ELEC_SIGN_DEFAULT_COLOR = 0xFF000000;   //签名时笔迹的默认颜色

    public static final String KEY_ELEC_SIGNATURE_PREFIX = "KEY_ELEC_SIGNATURE_PREFIX";            //签名key前缀
    public static final String KEY_ELEC_SIGNATURE_SUFFIX_COLOR = "SUFFIX_COLOR";            //签名key后缀  颜色
    public static final String KEY_ELEC_SIGNATURE_SUFFIX_DATA = "SUFFIX_DATA";              //签名key后缀  值

    public static final int ELEC_TEXT_COUNT = 14;

    /**
     * 项目包名
     */
    public static final String PACKAGE_NAME = "com.calnotec.loupan.hn";

    /**
     * 签署步骤
     */
    public static final String[] pointNoteArr = new String[]{"确认信息","创建签名(章)","签署合同"};
    /**
     * 签署状态
     */
    public static final String[] pointSignStatusArr = new String[]{"买方已签署","卖方已签章","已签署备案"};

    /**
     * 目录
     */
    public static final String DOWNLOAD_FILE_SAVEDIR = "/" + ConstantData.PACKAGE_NAME + "/files/";
    /**
     * These paths start and end with '/', e.g. "/com.calnotec.loupan.hn/apk/", so a file name can be
     * appended directly.
     */
    public static final String DOWNLOAD_IMAGE_SAVEDIR = "/" + ConstantData.PACKAGE_NAME + "/loupan_image/";
    public static final String DOWNLOAD_APK_SAVEDIR = "/" + ConstantData.PACKAGE_NAME + "/apk/";
}
