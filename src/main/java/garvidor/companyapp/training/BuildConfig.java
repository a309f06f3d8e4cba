package garvidor.companyapp.training;

public final class BuildConfig {
    public static final String APPLICATION_ID = "exampleco.companyapp.sampletutor";
    public static final String APPNAME = "sampletutor";
    public static final String APP_UUID = "<APP_UUID>";
    public static final String BASE_URL_API = "https://sampletutor.example/api/";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "product";
    public static final String RSA_KEY_CAFEBAZAAR = "";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.0.4";
    public static final String folder_name = "sampletutor";
    public static final boolean isVideoSplash = true;
    public static final String pdf_link = "http://panel.exampleco.example/uploads/application/pdfReader_V4.apk";
    public static final int pdf_version = 4;
}
