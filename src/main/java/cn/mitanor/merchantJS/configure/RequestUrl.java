/*
 * Builds every backend endpoint string once, when the class is first loaded: myurl is joined with
 * a fixed port and path to form one of two service prefixes, and each endpoint is that prefix plus
 * its own name. The public fields are then read as finished strings, and nothing recomputes them.
 */
package cn.mitanor.merchantJS.configure;

/**
 * The backend's addresses. myurl is the scheme and host, without a port; it is read from the
 * system property "merchantJS.host" and is this machine by default.
 */
public class RequestUrl {

    public static String myurl = System.getProperty("merchantJS.host", "http://127.0.0.1");

    private static final String MERCHANTS = myurl + ":23001/merchants/";
    /**
     * Same pattern on port 22001 with the path cms/; only the endpoints built from this prefix go
     * to that service.
     */
    private static final String CMS = myurl + ":22001/cms/";

    /**
     * Each endpoint is its prefix plus the path segment exactly as written, case and spelling
     * kept, so activityAddList ends in merchants/activityAddList; renaming a field does not change
     * its path.
     */
    public static String activityAddList = MERCHANTS + "activityAddList";
    public static String addBankCard = MERCHANTS + "addBankCard";
    public static String address = MERCHANTS + "address";
    public static String allCateSecondary = MERCHANTS + "allCateSecondary";
    public static String allCateTop = MERCHANTS + "allCateTop";
    public static String balanceFlow = MERCHANTS + "balanceFlow";
    public static String balanceFlowDay = MERCHANTS + "balanceFlowDay";
    public static String businessCircleList = MERCHANTS + "businessCircleList";
    public static String businessStoreName = MERCHANTS + "businessStoreName";
    public static String businessTime = MERCHANTS + "businessTime";
    public static String businessTimeAdd = MERCHANTS + "businessTimeAdd";
    public static String businessTimeDel = MERCHANTS + "businessTimeDel";
    public static String businessTimeEdit = MERCHANTS + "businessTimeEdit";
    public static String businessTimeUse = MERCHANTS + "businessTimeUse";
    public static String cashWithdrawal = MERCHANTS + "cashWithdrawal";
    public static String certificateInfo = MERCHANTS + "certificateInfo";
    public static String certificateUploadinfo = MERCHANTS + "certificateUploadinfo";
    public static String checkCoupon = MERCHANTS + "checkCoupon";
    public static String cityClub = MERCHANTS + "cityClub";
    public static String cityLocation = MERCHANTS + "cityLocation";
    /**
     * commentReport, commentSaveresponse, delectphoto and deleteresponse use the cms prefix, not
     * merchants, although they sit among merchants entries in the alphabetical order.
     */
    public static String commentReport = CMS + "commentReport";
    public static String commentSaveresponse = CMS + "commentSaveresponse";
    public static String delectphoto = CMS + "delectphoto";
    public static String deleteresponse = CMS + "deleteresponse";
    public static String employeesAdd = MERCHANTS + "employeesAdd";
    public static String employeesList = MERCHANTS + "employeesList";
    public static String employeesRemove = MERCHANTS + "employeesRemove";
    /**
     * evaluationManagement and evaluationManagementSize also target the cms prefix.
     */
    public static String evaluationManagement = CMS + "evaluationManagement";
    public static String evaluationManagementSize = CMS + "evaluationManagementSize";
    public static String feedback = MERCHANTS + "feedback";
    public static String financialSettlementAllList = MERCHANTS + "financialSettlementAllList";
    public static String financialSettlementList = MERCHANTS + "financialSettlementList";
    public static String findmerchantpromotions = MERCHANTS + "findmerchantpromotions";
    public static String findmerchantpromotionsBillDetail = MERCHANTS + "findmerchantpromotionsBillDetail";
    public static String findmerchantpromotionsDetail = MERCHANTS + "findmerchantpromotionsDetail";
    public static String findmerchantpromotionsStart = MERCHANTS + "findmerchantpromotionsStart";
    public static String findmerchantpromotionsStopcoupon = MERCHANTS + "findmerchantpromotionsStopcoupon";
    public static String getAgreement = MERCHANTS + "getAgreement";
    public static String getCode = MERCHANTS + "getCode";
    public static String getCompany = MERCHANTS + "getCompany";
    public static String getCoupon = MERCHANTS + "getCoupon";
    public static String getLoginCode = MERCHANTS + "getLoginCode";
    public static String getMycontract = MERCHANTS + "getMycontract";
    public static String getPushListGet = MERCHANTS + "getPushListGet";
    public static String getVersion = MERCHANTS + "getVersion";
    public static String getbanner = MERCHANTS + "getbanner";
    public static String label = MERCHANTS + "label";
    public static String loginpwd = MERCHANTS + "loginpwd";
    public static String masterUserInfo = MERCHANTS + "masterUserInfo";
    public static String merchantsAllLabel = MERCHANTS + "merchantsAllLabel";
    public static String merchantsAuthcode = MERCHANTS + "merchantsAuthcode";
    public static String merchantsBusinessState = MERCHANTS + "merchantsBusinessState";
    public static String merchantsCate = MERCHANTS + "merchantsCate";
    public static String merchantsChangeHistory = MERCHANTS + "merchantsChangeHistory";
    public static String merchantsChangeIcon = MERCHANTS + "merchantsChangeIcon";
    public static String merchantsComplaint = MERCHANTS + "merchantsComplaint";
    public static String merchantsInfo = MERCHANTS + "merchantsInfo";
    public static String merchantsNickName = MERCHANTS + "merchantsNickName";
    public static String merchantsPhone = MERCHANTS + "merchantsPhone";
    public static String merchantsUpdatephone = MERCHANTS + "merchantsUpdatephone";
    public static String message = MERCHANTS + "message";
    public static String messageInfo = MERCHANTS + "messageInfo";
    public static String modifyBankCard = MERCHANTS + "modifyBankCard";
    public static String onlineMian = MERCHANTS + "onlineMian";
    public static String operationAnalysis = MERCHANTS + "operationAnalysis";
    public static String provinceClub = MERCHANTS + "provinceClub";
    public static String salesmanAdd = MERCHANTS + "salesmanAdd";
    public static String salesmanList = MERCHANTS + "salesmanList";
    public static String service = MERCHANTS + "service";
    public static String setPushStatePut = MERCHANTS + "setPushStatePut";
    public static String setUppassWord = MERCHANTS + "setUppassWord";
    public static String setUppassWordCode = MERCHANTS + "setUppassWordCode";
    public static String updatepwd = MERCHANTS + "updatepwd";
    public static String verifyHistory = MERCHANTS + "verifyHistory";
    /**
     * verifyHistory, verifyHistoryAddList and verifyHistoryList are three separate paths that only
     * share a stem in their text.
     */
    public static String verifyHistoryAddList = MERCHANTS + "verifyHistoryAddList";
    public static String verifyHistoryList = MERCHANTS + "verifyHistoryList";
    public static String viewAccounts = MERCHANTS + "viewAccounts";
    /**
     * viewAlbum and viewAlbumSet use the cms prefix as well, making eight cms endpoints in all;
     * every other endpoint uses merchants.
     */
    public static String viewAlbum = CMS + "viewAlbum";
    public static String viewAlbumSet = CMS + "viewAlbumSet";
}
