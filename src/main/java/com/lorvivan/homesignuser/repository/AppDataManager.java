/*
 * Keeps the signed-in user and a few cached lists for the whole process, and wraps the app's API
 * requests so that screens get results as events instead of return values. Most public methods
 * subscribe an API observable on the RxJava io scheduler, turn the parts of ResponseData (rows,
 * vo, map, qvo, entity) into entity objects, and post them through EventBusUtil under a string
 * key; the failure action for the same request is built with that key. Login data flows from
 * login, refreshUserInfo, fetchUserInfo and the profile updates into saveLoginUser. saveLoginUser
 * keeps the raw ukey in a field and in the persisted user JSON, while the cached LoginUser holds
 * the ukey after conversion by the rule in ukeySource. That rule arrives from
 * fetchAuthorizationRule, from the copy saved in prefs, or from a built-in fallback, and
 * updateUkeySource re-applies it each time it changes.
 */
package com.lorvivan.homesignuser.repository;

import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.lorvivan.homesignuser.api.FamilyApiClient;
import com.lorvivan.homesignuser.api.HomeSignApiClient;
import com.lorvivan.homesignuser.api.YoutuOcrClient;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.BirthCertificate;
import com.lorvivan.homesignuser.entity.BloodPressure;
import com.lorvivan.homesignuser.entity.BloodSugar;
import com.lorvivan.homesignuser.entity.CardResult;
import com.lorvivan.homesignuser.entity.Community;
import com.lorvivan.homesignuser.entity.Consult;
import com.lorvivan.homesignuser.entity.ConsultMessage;
import com.lorvivan.homesignuser.entity.Doctor;
import com.lorvivan.homesignuser.entity.Doctor2;
import com.lorvivan.homesignuser.entity.Drug;
import com.lorvivan.homesignuser.entity.DrugRemind;
import com.lorvivan.homesignuser.entity.Dweller2;
import com.lorvivan.homesignuser.entity.DwellerJD;
import com.lorvivan.homesignuser.entity.EHCCResponse;
import com.lorvivan.homesignuser.entity.Equipment;
import com.lorvivan.homesignuser.entity.Evaluate;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.entity.FamilyRelative;
import com.lorvivan.homesignuser.entity.FamilySystem;
import com.lorvivan.homesignuser.entity.FileId;
import com.lorvivan.homesignuser.entity.FollowupRecordHbp;
import com.lorvivan.homesignuser.entity.FollowupRecordPatient;
import com.lorvivan.homesignuser.entity.FormularyInterventionH5;
import com.lorvivan.homesignuser.entity.HealthEducation;
import com.lorvivan.homesignuser.entity.HealthFileDetail;
import com.lorvivan.homesignuser.entity.HealthGuide;
import com.lorvivan.homesignuser.entity.HealthOrderForm;
import com.lorvivan.homesignuser.entity.HomeServiceItems;
import com.lorvivan.homesignuser.entity.HypDiaDetails;
import com.lorvivan.homesignuser.entity.InfectionReport;
import com.lorvivan.homesignuser.entity.LimitedSettings;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entity.MedicineStoreToken;
import com.lorvivan.homesignuser.entity.MentalDiseaseDetail;
import com.lorvivan.homesignuser.entity.MentalDiseaseInfo;
import com.lorvivan.homesignuser.entity.MessageBrief;
import com.lorvivan.homesignuser.entity.MessageCount;
import com.lorvivan.homesignuser.entity.Neonate;
import com.lorvivan.homesignuser.entity.OcrInfo;
import com.lorvivan.homesignuser.entity.OrderDetail;
import com.lorvivan.homesignuser.entity.Page;
import com.lorvivan.homesignuser.entity.Performance;
import com.lorvivan.homesignuser.entity.PersonalHealthFile;
import com.lorvivan.homesignuser.entity.PhysicalGuide;
import com.lorvivan.homesignuser.entity.PhysicalType;
import com.lorvivan.homesignuser.entity.PictureInfo;
import com.lorvivan.homesignuser.entity.Postnatal;
import com.lorvivan.homesignuser.entity.Prenatal;
import com.lorvivan.homesignuser.entity.PrenatalFirst;
import com.lorvivan.homesignuser.entity.QuestionUrl;
import com.lorvivan.homesignuser.entity.RegisterCountTime;
import com.lorvivan.homesignuser.entity.Score;
import com.lorvivan.homesignuser.entity.SecuritySettings;
import com.lorvivan.homesignuser.entity.ServerMeal;
import com.lorvivan.homesignuser.entity.ServerMealGroup;
import com.lorvivan.homesignuser.entity.SettingAlarmResult;
import com.lorvivan.homesignuser.entity.SettingInit;
import com.lorvivan.homesignuser.entity.SignInfo;
import com.lorvivan.homesignuser.entity.SignPayOrder;
import com.lorvivan.homesignuser.entity.SignStatus;
import com.lorvivan.homesignuser.entity.Start;
import com.lorvivan.homesignuser.entity.Tcm;
import com.lorvivan.homesignuser.entity.TcmAnswer;
import com.lorvivan.homesignuser.entity.TcmGuideMould;
import com.lorvivan.homesignuser.entity.TcmGuideResult;
import com.lorvivan.homesignuser.entity.TcmResultItem;
import com.lorvivan.homesignuser.entity.Team;
import com.lorvivan.homesignuser.entity.Town;
import com.lorvivan.homesignuser.entity.TransferHospitalItem;
import com.lorvivan.homesignuser.entity.TransferHospitalRecord;
import com.lorvivan.homesignuser.entity.UpdateInfo;
import com.lorvivan.homesignuser.entity.WorkTime;
import com.lorvivan.homesignuser.entity.examination.ExaminationRecord;
import com.lorvivan.homesignuser.entity.examination.HealthExaminationReport;
import com.lorvivan.homesignuser.entity.signmanager.DoctorCommunity;
import com.lorvivan.homesignuser.entity.signmanager.DoctorDetailedInfo;
import com.lorvivan.homesignuser.entity.signmanager.DoctorInfo;
import com.lorvivan.homesignuser.entity.signmanager.DoctorTeamInfo;
import com.lorvivan.homesignuser.entity.signmanager.SignForm;
import com.lorvivan.homesignuser.util.BeanUtils;
import com.lorvivan.homesignuser.util.JsonParser;
import com.lorvivan.homesignuser.util.JsonUtil;
import com.lorvivan.homesignuser.util.SpHelper;
import com.fenbetor.library.entity.ResponseData;
import com.fenbetor.library.retrofit.WebFailAction;
import com.fenbetor.library.retrofit.WebSuccessAction;
import com.fenbetor.library.retrofit.WebSuccessActionOcr;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.util.EventBusUtil;
import com.fenbetor.library.util.StringUtil;
import com.fenbetor.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * Callers use the shared instance from getInstance; the request callbacks below read and write the
 * same fields that the getters and setters expose, so state set by one screen is seen by all.
 */
public class AppDataManager {
    /**
     * Cached current user. It is filled lazily from prefs by getLoginUser or replaced by a clone
     * in saveLoginUser. Once a rule has been applied, its ukey is the converted value, unlike the
     * raw copy held in the ukey field and in the persisted JSON.
     */
    private LoginUser loginUser;
    /**
     * Last list stored by fetchCommunities or by setCommunities; null until one of them runs.
     */
    private List<Community> communities;
    /**
     * Last raw ukey passed to saveLoginUser, or the raw ukey of a user loaded from prefs when the
     * rule is first applied; forceUpdate writes this value into the saved user.
     */
    private String ukey;
    /**
     * Conversion rule for the ukey. It stays null until updateUkeySource sets it, and while it is
     * null refreshUkey requests the rule instead of converting. It is persisted in prefs under the
     * same numeric key that the failure path of fetchAuthorizationRule reads back.
     */
    private String ukeySource;
    private Family family;
    /**
     * The empty string marks the token as not yet loaded, so getSmToken goes back to prefs
     * whenever the value is empty, including after a stored empty token.
     */
    private String smToken = "";
    /**
     * Held in memory for callers to share; the request methods here do not fill it, and
     * fetchExaminationDetail only posts its reports as an event.
     */
    private List<HealthExaminationReport> examinationReports;
    private RegisterCountTime registerCountTime;
    private List<PictureInfo> pictures;

    /**
     * Nested holder: INSTANCE is built through JVM class initialization the first time getInstance
     * touches SingletonHolder, so the manager is created lazily and once.
     */
    private static class SingletonHolder {
        private final static AppDataManager INSTANCE = new AppDataManager();
    }

    public RegisterCountTime getRegisterCountTime() {
        return registerCountTime;
    }

    public void setRegisterCountTime(RegisterCountTime registerCountTime) {
        this.registerCountTime = registerCountTime;
    }

    public List<PictureInfo> getPictures() {
        return pictures;
    }

    public void setPictures(List<PictureInfo> pictures) {
        this.pictures = pictures;
    }

    /**
     * Stores the rule, writes it to prefs so the failure path of fetchAuthorizationRule can reuse
     * it, then re-applies it through refreshUkey. Because the rule is now non-null, refreshUkey
     * converts instead of fetching again, which closes the cycle fetch, update, refresh.
     */
    public void updateUkeySource(String ukeySource) {
        this.ukeySource = ukeySource;
        SpHelper.getInstance().put("242884817", ukeySource);
        refreshUkey();
    }

    public String getUkeySource() {
        return ukeySource;
    }

    // 没有转换规则时先拉取规则，否则按规则转换当前用户的ukey
    private void refreshUkey() {
        // With no rule known, an asynchronous request is started and nothing is converted yet.
        // Both its success and failure paths end in updateUkeySource, which calls this method
        // again with the rule set.
        if(ukeySource == null) {
            fetchAuthorizationRule();
        }else{
            // Without a cached user there is nothing to convert; the raw value is still recorded
            // when saveLoginUser next receives a ukey.
            if(loginUser != null) {
                // The rule is applied to the raw value in this.ukey, so repeated calls give the
                // same result. A user loaded from prefs holds the raw ukey, which is kept first.
                if (this.ukey == null) {
                    this.ukey = loginUser.getUkey();
                }
                // The local variable shadows the field, so the field keeps the raw input and only
                // loginUser receives the converted result. Example: a field value of 'k1' gives
                // loginUser the value of convertByRules(rule, 'k1') while the field stays 'k1'.
                String ukey = StringUtil.convertByRules(ukeySource, this.ukey);
                loginUser.setUkey(ukey);
            }
        }
    }

    /**
     * Returns the one instance held by SingletonHolder; every call returns the same object.
     */
    public static AppDataManager getInstance() {
        return AppDataManager.SingletonHolder.INSTANCE;
    }

    /**
     * Sends the image string to the OCR client. The response items are re-parsed into a typed
     * OcrInfo list and posted as 'generalocr', and the failure action uses the same key.
     */
    public void recognizeGeneralOcr(String bmp) {
        YoutuOcrClient.getInstance().recognize(bmp)
                .subscribeOn(Schedulers.io()).subscribe(new WebSuccessActionOcr<com.fenbetor.library.entity.ocr.ResponseData>() {
            @Override
            public void onSuccess(com.fenbetor.library.entity.ocr.ResponseData responseData) {
                // The OCR items arrive untyped, so a JSON round trip with a TypeReference produces
                // OcrInfo objects.
                String json = JsonUtil.toJson(responseData.getItems());
                List<OcrInfo> results = JsonUtil.fromJsonWithType(json, new TypeReference<List<OcrInfo>>() {});
                EventBusUtil.sendEvent("generalocr", results);
            }
        }, new WebFailAction("generalocr"));
    }

    /**
     * The first call after process start reads the 'login_user' JSON that saveLoginUser wrote. If
     * nothing is saved, it shows a re-login toast, posts the 'event_login_overtime' error event
     * and caches an empty LoginUser. Later calls then return that placeholder without a second
     * toast, until saveLoginUser replaces it.
     */
    public LoginUser getLoginUser() {
        if (loginUser == null) {
            String user_json = SpHelper.getInstance().get("login_user", null);
            if (TextUtils.isEmpty(user_json)) {
                ToastUtil.showShort("请重新登入系统!");
                EventBusUtil.sendErrEvent("event_login_overtime", "请重新登入系统!");
                loginUser = new LoginUser();
            } else {
                // The loaded JSON carries the raw ukey; on its first run refreshUkey copies that
                // value into the ukey field before converting it.
                loginUser = JsonUtil.fromJson(user_json, LoginUser.class);
            }
        }
        return loginUser;
    }

    /**
     * 保存登录用户,是否覆盖缓存的用户信息
     *
     * @param user    用户
     * @param forceUpdate 是否更新本地sp存储的用户对象
     */
    public synchronized void saveLoginUser(LoginUser user, String ukey, boolean forceUpdate) {
        // oldUkey is captured only when no new ukey is given and a user is already cached. It is
        // the current user's converted ukey, carried over to the replacement user below.
        String oldUkey = null;
        if (loginUser != null) {
            oldUkey = ukey == null ? loginUser.getUkey() : null;
        }

        // The cached user becomes a clone of the argument; if cloning throws, the previous cached
        // user is kept and the steps below act on it.
        if (user != null){
            try {
                loginUser = user.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        // With a new ukey, the raw value goes into the field and onto both objects, then
        // refreshUkey converts it on loginUser alone, so the caller's user keeps the raw value.
        // Example: ukey 'k1' leaves this.ukey and user at 'k1' while loginUser gets
        // convertByRules(rule, 'k1'). If no rule is known yet, refreshUkey starts the rule request
        // and loginUser stays raw for the time being.
        if (ukey != null) {
            this.ukey = ukey;
            user.setUkey(ukey);
            loginUser.setUkey(ukey);
            refreshUkey();
        }else {
            // Without a new ukey, the replacement user comes from a server response that lacks the
            // converted value, so the converted ukey captured above is restored.
            if(oldUkey != null)
                loginUser.setUkey(oldUkey);
        }

        // Persists the caller's object, which still carries the raw ukey, so a later reload from
        // prefs starts from the raw value that refreshUkey expects.
        if (user != null && ukey != null) {
            SpHelper.getInstance().put("login_user", JsonUtil.toJson(user));
        }

        // forceUpdate rewrites prefs with the raw ukey from the field; the profile and user-info
        // callbacks use it while passing a null ukey. The in-memory user keeps its converted ukey.
        if (forceUpdate) {
            user.setUkey(this.ukey);
            SpHelper.getInstance().put("login_user", JsonUtil.toJson(user));
        }

    }

    public List<Community> getCommunities() {
        return communities;
    }

    /**
     * fetchCommunities also calls this, so every successful community load replaces the shared
     * list.
     */
    public void setCommunities(List<Community> communities) {
        this.communities = communities;
    }

    public List<HealthExaminationReport> getExaminationReports() {
        return examinationReports;
    }

    public void setExaminationReports(List<HealthExaminationReport> examinationReports) {
        this.examinationReports = examinationReports;
    }

    /**
     * Fetches common info, takes its 'commonEntity' value as the new raw ukey and passes it back
     * through saveLoginUser, which persists it and converts the cached copy. 'GET_AJSON' is posted
     * after the save.
     */
    public void refreshUserInfo() {
        HomeSignApiClient.getInstance()
                .fetchCommonInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            // This is the cached loginUser object itself; saveLoginUser clones it
                            // before storing.
                            LoginUser user = getLoginUser();
                            HashMap<String, Object> map = (HashMap<String, Object>) responseData.getVo();
                            if(map != null){
                                // String concatenation turns a missing 'commonEntity' entry into
                                // the text 'null' rather than a null ukey.
                                user.setUkey(""+map.get("commonEntity"));
                            }
                            saveLoginUser(user, user.getUkey(), false);
                            EventBusUtil.sendEvent("GET_AJSON");
                        }
                    }, new WebFailAction("GET_AJSON"));
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public Family getFamily() {
        return family;
    }

    /**
     * Reads 'sm_token' from prefs while the field is empty; the default '' leaves it empty, so the
     * read repeats on the next call.
     */
    public String getSmToken() {
        if("".equals(smToken)){
            smToken = SpHelper.getInstance().get("sm_token", "");
        }
        return this.smToken;
    }

    /**
     * Writes memory and prefs together; logout passes '' to clear both.
     */
    public void setSmToken(String smToken) {
        this.smToken = smToken;
        SpHelper.getInstance().put("sm_token", smToken);
    }

    /**
     * On success the vo becomes the user and the response's top-level ukey is taken as the raw
     * ukey; saveLoginUser persists both. user_name and user_type are stored in prefs as well. The
     * 'login' event carries the caller-side object, whose ukey is raw, while getLoginUser returns
     * the converted one.
     */
    public void login(final String userName, final String pwd, final String userType, String extra) {
        HomeSignApiClient.getInstance()
                .login(userName, pwd, userType, extra)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            String vo = JsonUtil.toJson(responseData.getVo());
                            LoginUser user = JsonUtil.fromJson(vo, LoginUser.class);
                            // An unparsable vo falls back to an empty user, so saveLoginUser still
                            // has an object to set the ukey on.
                            if (user == null) {
                                user = new LoginUser();
                            }
                            String ukey = responseData.getUkey();
                            saveLoginUser(user, ukey, false);
                            SpHelper.getInstance().put("user_name", userName);
                            SpHelper.getInstance().put("user_type", userType);
                            EventBusUtil.sendEvent("login", user);
                        }
                    }, new WebFailAction("login"));
    }

    /**
     * Removes the saved user type and user JSON, then the per-phone password-state key, and clears
     * the sm token in memory and in prefs.
     */
    public void logout() {
        SpHelper.getInstance().remove("user_type");
        SpHelper.getInstance().remove("login_user");
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        // The key is 'PWD_STATE_KEY' followed by the phone of the facade's current user. Example:
        // phone '123' gives the key 'PWD_STATE_KEY123'.
        SpHelper.getInstance().remove("PWD_STATE_KEY"+loginUser.getPatientTel());
        saveLoginUser(null, null, false);
        setSmToken("");
    }

    /**
     * Posts the server message under 'register' on success; no local state changes.
     */
    public void registerAccount(String tel, String pwd, String code, String invite) {
        HomeSignApiClient.getInstance()
                .register(tel, pwd, code, invite)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            EventBusUtil.sendEvent("register", responseData.getMsg());
                        }
                    }, new WebFailAction("register"));
    }

    /**
     * Uses the same 'register' key as registerAccount, so a subscriber receives both results under
     * one name and has to tell them apart by its own context.
     */
    public void requestRegisterCode(String tel, String type) {
        HomeSignApiClient.getInstance()
                .verifyAccount(tel, type)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            EventBusUtil.sendEvent("register", responseData.getMsg());
                        }
                    }, new WebFailAction("register"));
    }

    /**
     * Posts the server message for the verification code under 'telshort'.
     */
    public void sendShortCode(String tel, String type) {
        HomeSignApiClient.getInstance()
                .sendVerifyCode(tel, type)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            EventBusUtil.sendEvent("telshort", responseData.getMsg());
                        }
                    }, new WebFailAction("telshort"));
    }

    /**
     * Sends the location data. The returned vo replaces the cached user through saveLoginUser with
     * no ukey, which keeps the current converted ukey in memory and, through forceUpdate, writes
     * the raw one to prefs.
     */
    public void perfectUserData(LoginUser user, String id, String type) {
        HomeSignApiClient.getInstance()
                .updatePatientLocation(user, id, type)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            String vo = JsonUtil.toJson(responseData.getVo());
                            LoginUser user = JsonUtil.fromJson(vo, LoginUser.class);
                            saveLoginUser(user, null, true);
                            EventBusUtil.sendEvent("perfectData", user);
                        }
                    }, new WebFailAction("perfectData"));
    }

    /**
     * Same flow as perfectUserData but with the profile endpoint and the 'changeData' key. The
     * callback's local user shadows the parameter, so the event carries the server's version of
     * the user.
     */
    public void changeUserData(final LoginUser user, String id, String type) {
        HomeSignApiClient.getInstance()
                .updatePatientProfile(user, id, type)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            String vo = JsonUtil.toJson(responseData.getVo());
                            LoginUser user = JsonUtil.fromJson(vo, LoginUser.class);
                            saveLoginUser(user, null, true);
                            EventBusUtil.sendEvent("changeData", user);
                        }
                    }, new WebFailAction("changeData"));
    }

    /**
     * Rows are posted as they come, without conversion to an entity type.
     */
    public void fetchAddressList(String idno, String type) {
        HomeSignApiClient.getInstance()
                .queryAddressList(idno, type)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            EventBusUtil.sendEvent("addressData", responseData.getRows());
                        }
                    }, new WebFailAction("addressData"));
    }

    /**
     * The type argument picks the event key on both paths. Example: type '1' gives
     * 'get_consult_public_list', and any other value, such as '2', gives
     * 'get_consult_home_doctor_list'.
     */
    public void fetchConsultList(String userId, final String type, String status) {
        HomeSignApiClient.getInstance()
                .queryByCreator(userId, type, status)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            // Each row is a map whose entries BeanUtils copies into a new
                            // ConsultMessage.
                            List<ConsultMessage> results = new ArrayList<>();
                            for (Object o : responseData.getRows()) {
                                Map<String, String> map = (Map<String, String>) o;
                                ConsultMessage obj = new ConsultMessage();
                                BeanUtils.populateBean(map, obj);
                                results.add(obj);
                            }
                            EventBusUtil.sendEvent("1".equals(type) ? "get_consult_public_list" : "get_consult_home_doctor_list", results);
                        }
                    }, new WebFailAction("1".equals(type) ? "get_consult_public_list" : "get_consult_home_doctor_list"));
    }

    /**
     * Posts 'forget_pwd' with no payload on success.
     */
    public void resetPassword(String mobile, String verify, String newPwd) {
        HomeSignApiClient.getInstance()
                .resetPassword(mobile, verify, newPwd)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            EventBusUtil.sendEvent("forget_pwd");
                        }
                    }, new WebFailAction("forget_pwd"));
    }

    /**
     * Sends the new card number and the phone to the server.
     */
    public void changeCard(final String newCard, String mobile) {
        HomeSignApiClient.getInstance()
                .changeIdCard(newCard, mobile)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            // Only the facade's in-memory user is updated; the user JSON in prefs
                            // keeps the old card until something saves the user again.
                            HomeSignFacade.getInstance().getLoginUser().setPatientCard(newCard);
                            EventBusUtil.sendEvent("change_card");
                        }
                    }, new WebFailAction("change_card"));
    }

    /**
     * The vo is posted as received, with no conversion.
     */
    public void findCard(final String account, String code) {
        HomeSignApiClient.getInstance()
                .queryIdentity(account, code)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            EventBusUtil.sendEvent("find_card", responseData.getVo());
                        }
                    }, new WebFailAction("find_card"));
    }

    /**
     * Each row map becomes a CardResult; a null rows list gives an empty list.
     */
    public void findCardAddresses(String patientId, String cardId) {
        HomeSignApiClient.getInstance()
                .queryCardAddress(patientId, cardId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<CardResult> results = new ArrayList<>();
                                List<Object> rows = responseData.getRows();
                                if (rows != null) {
                                    for (Object row : rows) {
                                        Map<String, String> map = (Map<String, String>) row;
                                        CardResult result = new CardResult();
                                        BeanUtils.populateBean(map, result);
                                        results.add(result);
                                    }
                                }
                                EventBusUtil.sendEvent("find_card_address", results);
                            }
                        }, new WebFailAction("find_card_address"));
    }

    /**
     * Sends the new phone number and the ID number to the server.
     */
    public void changePhone(final String phone, String idNo) {
        HomeSignApiClient.getInstance()
                .changeTel(phone, idNo)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            // As with changeCard, only the in-memory user of the facade receives
                            // the new phone.
                            HomeSignFacade.getInstance().getLoginUser().setPatientTel(phone);
                            EventBusUtil.sendEvent("change_tel");
                        }
                    },new WebFailAction("change_tel"));
    }

    /**
     * Posts 'change_pwd' with no payload on success.
     */
    public void changePassword(String mobile, String newPwd) {
        HomeSignApiClient.getInstance()
                .changePassword(mobile, newPwd)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>(){
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            EventBusUtil.sendEvent("change_pwd");
                        }
                    }, new WebFailAction("change_pwd"));
    }

    /**
     * Each row map becomes a MessageCount; with no rows an empty list is posted.
     */
    public void fetchMessageCount(String phone) {
        HomeSignApiClient.getInstance()
                .fetchMessageCount(phone)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            List<MessageCount> results = new ArrayList<>();
                            List<Object> rows = responseData.getRows();
                            if (rows != null) {
                                for (Object row : rows) {
                                    Map<String, String> map = (Map<String, String>) row;
                                    MessageCount count = new MessageCount();
                                    BeanUtils.populateBean(map, count);
                                    results.add(count);
                                }
                            }
                            EventBusUtil.sendEvent("get_message_count", results);
                        }
                    }, new WebFailAction("get_message_count"));
    }

    /**
     * Builds one Page: its paging fields come from the qvo map and its list from the rows.
     */
    public void fetchMessageList(String mobile, String category, String status) {
        HomeSignApiClient.getInstance()
                .fetchMessageList(mobile, category, status)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            // The qvo map fills the paging fields of the page before the list is
                            // attached.
                            Page<MessageBrief> page = new Page<>();
                            Map<String, String> params = (Map<String, String>) responseData.getQvo();
                            BeanUtils.populateBean(params, page);
                            List<MessageBrief> msgs = new ArrayList<>();
                            List<Object> rows = responseData.getRows();
                            if (rows != null) {
                                for (Object row : rows) {
                                    Map<String, String> msg = (Map<String, String>) row;
                                    MessageBrief brief = new MessageBrief();
                                    BeanUtils.populateBean(msg, brief);
                                    msgs.add(brief);
                                }
                            }
                            page.setList(msgs);
                            EventBusUtil.sendEvent("get_message_list", page);
                        }
                    }, new WebFailAction("get_message_list"));
    }

    /**
     * Posts 'add_blood_sugar' with no payload on success.
     */
    public void addBloodSugar(BloodSugar obj) {
        HomeSignApiClient.getInstance()
                .uploadBloodSugar(obj)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            EventBusUtil.sendEvent("add_blood_sugar");
                        }
                    }, new WebFailAction("add_blood_sugar"));
    }

    /**
     * Posts 'add_blood_pressure' with no payload on success.
     */
    public void addBloodPressure(BloodPressure obj) {
        HomeSignApiClient.getInstance()
                .uploadBloodPressure(obj)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("add_blood_pressure");
                            }
                        }, new WebFailAction("add_blood_pressure"));
    }

    /**
     * Each row map becomes a Doctor and the list is posted as 'get_doctor_list'.
     */
    public void fetchDoctorList() {
        HomeSignApiClient.getInstance()
                .queryAllPatients()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            List<Doctor> results = new ArrayList<>();
                            List<Object> rows = responseData.getRows();
                            for (Object row : rows) {
                                Map<String, String> map = (Map<String, String>) row;
                                Doctor obj = new Doctor();
                                BeanUtils.populateBean(map, obj);
                                results.add(obj);
                            }
                            EventBusUtil.sendEvent("get_doctor_list", results);
                        }
                    }, new WebFailAction("get_doctor_list"));
    }

    /**
     * Posts 'add_health_consult' with no payload on success.
     */
    public void addHealthConsult(Consult obj) {
        HomeSignApiClient.getInstance()
                .submitConsult(obj)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            EventBusUtil.sendEvent("add_health_consult");
                        }
                    }, new WebFailAction("add_health_consult"));
    }

    /**
     * Each row map becomes a HealthGuide; null rows give an empty list.
     */
    public void fetchHealthGuides(String id) {
        HomeSignApiClient.getInstance().queryPatientRecords(id).subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<HealthGuide> obj = new ArrayList<>();
                        List<Object> rows = responseData.getRows();
                        if (rows != null) {
                            for (Object row : rows) {
                                Map<String, String> map = (Map<String, String>) row;
                                HealthGuide guide = new HealthGuide();
                                BeanUtils.populateBean(map, guide);
                                obj.add(guide);
                            }
                        }
                        EventBusUtil.sendEvent("health_guide", obj);
                    }
                }, new WebFailAction("health_guide"));
    }

    /**
     * Each row map becomes a HealthEducation, posted as 'health_edu'.
     */
    public void fetchHealthEducation(String patientId) {
        HomeSignApiClient.getInstance().queryDfRecord(patientId).subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<HealthEducation> obj = new ArrayList<>();
                        List<Object> rows = responseData.getRows();
                        if (rows != null) {
                            for (Object row : rows) {
                                Map<String, String> map = (Map<String, String>) row;
                                HealthEducation edu = new HealthEducation();
                                BeanUtils.populateBean(map, edu);
                                obj.add(edu);
                            }
                        }
                        EventBusUtil.sendEvent("health_edu", obj);
                    }
                }, new WebFailAction("health_edu"));
    }

    /**
     * Posts one map with two entries: 'list' holds a Doctor2 per row, and 'vo' holds a Team filled
     * from the vo. The Team stays empty when the vo is null.
     */
    public void fetchDoctorsByPatient(String idNo) {
        HomeSignApiClient.getInstance()
                .queryDoctorTeam(idNo)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            List<Doctor2> list = new ArrayList<>();
                            Team team = new Team();
                            List<Object> rows = responseData.getRows();
                            if (rows != null) {
                                for (Object row : rows) {
                                    Map<String, Object> map = (Map<String, Object>) row;
                                    Doctor2 doctor = new Doctor2();
                                    BeanUtils.populateBean(map, doctor);
                                    list.add(doctor);
                                }
                            }
                            if (responseData.getVo() != null) {
                                BeanUtils.populateBean((Map<String, Object>) responseData.getVo(), team);
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("list", list);
                            map.put("vo", team);
                            EventBusUtil.sendEvent("get_doctor_list_by_patient_id", map);
                        }
                    }, new WebFailAction("get_doctor_list_by_patient_id"));
    }

    /**
     * On success the key is 'set_remind'. On failure the caller's key is used when it is
     * non-empty. Example: eventIdentifier 'x' fails as 'x' but succeeds as 'set_remind', and an
     * empty identifier gives 'set_remind' on both paths.
     */
    public void saveRemindSetting(SettingAlarmResult result, String eventIdentifier) {
        HomeSignApiClient.getInstance()
                .saveAlarmSetting(result)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            EventBusUtil.sendEvent("set_remind");
                        }
                    }, new WebFailAction(TextUtils.isEmpty(eventIdentifier) ? "set_remind" : eventIdentifier));
    }

    /**
     * The response map is re-parsed into a SettingInit. Without a map, null is posted.
     */
    public void fetchRemindSetting(String patientId) {
        HomeSignApiClient.getInstance()
                .queryAlarmSetting(patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>(){
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            SettingInit init = null;
                            if (responseData.getMap() != null) {
                                String json = JsonUtil.toJson(responseData.getMap());
                                init = JsonUtil.fromJson(json, SettingInit.class);
                            }
                            EventBusUtil.sendEvent("get_remind", init);
                        }
                    }, new WebFailAction("get_remind"));
    }

    /**
     * Rows are re-parsed into DrugRemind objects; with no rows an empty list is posted.
     */
    public void fetchDrugReminders() {
        HomeSignApiClient.getInstance()
                .queryIdentityDemo()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            List<DrugRemind> results = new ArrayList<>();
                            if (responseData.getRows() != null){
                                results = JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<DrugRemind>>() {});
                            }
                            EventBusUtil.sendEvent("SET_FIND_DRUG_REMINDER_LIST", results);
                        }
                    }, new WebFailAction("SET_FIND_DRUG_REMINDER_LIST"));
    }

    /**
     * The data list is sent together with the patient, type and drug ids; success posts
     * 'SET_ADD_DRUG_REMINDER' with no payload.
     */
    public void addDrugReminder(String patientId, String type, String drugId, ArrayList<String> data) {
        HomeSignApiClient.getInstance()
                .saveDrugReminder(patientId, type, drugId, data)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            EventBusUtil.sendEvent("SET_ADD_DRUG_REMINDER");
                        }
                    }, new WebFailAction("SET_ADD_DRUG_REMINDER"));
    }

    /**
     * Success posts 'SET_MODIFY_DRUG_REMINDER' with no payload.
     */
    public void modifyDrugReminder(String id, String drugId, String type, String reminderId, ArrayList<String> data) {
        HomeSignApiClient.getInstance()
                .updateDrugReminder(id, drugId, type, reminderId, data)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("SET_MODIFY_DRUG_REMINDER");
                            }
                        }, new WebFailAction("SET_MODIFY_DRUG_REMINDER"));
    }

    /**
     * Success posts 'SET_DEL_DRUG_REMINDER' with no payload.
     */
    public void deleteDrugReminder(String id) {
        HomeSignApiClient.getInstance()
                .deleteDrugReminder(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("SET_DEL_DRUG_REMINDER");
                            }
                        }, new WebFailAction("SET_DEL_DRUG_REMINDER"));
    }

    /**
     * Each row map becomes a Drug, posted as 'SET_FIND_DRUG_LIST'.
     */
    public void fetchDrugs(String patientId) {
        HomeSignApiClient.getInstance()
                .queryDrugReminders(patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<Drug> results = new ArrayList<>();
                                List<Object> rows = responseData.getRows();
                                if (rows != null) {
                                    for (Object row : rows) {
                                        Map<String, String> map = (Map<String, String>) row;
                                        Drug drug = new Drug();
                                        BeanUtils.populateBean(map, drug);
                                        results.add(drug);
                                    }
                                }
                                EventBusUtil.sendEvent("SET_FIND_DRUG_LIST", results);
                            }
                        }, new WebFailAction("SET_FIND_DRUG_LIST"));
    }

    /**
     * Each row map becomes an Equipment, posted as 'get_my_equipment'.
     */
    public void fetchEquipment(String patientId) {
        HomeSignApiClient.getInstance()
                .queryMedicationPlan(patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<Equipment> results = new ArrayList<>();
                                List<Object> rows = responseData.getRows();
                                if (rows != null) {
                                    for (Object row : rows) {
                                        Map<String, String> map = (Map<String, String>) row;
                                        Equipment equipment = new Equipment();
                                        BeanUtils.populateBean(map, equipment);
                                        results.add(equipment);
                                    }
                                }
                                EventBusUtil.sendEvent("get_my_equipment", results);
                            }
                        }, new WebFailAction("get_my_equipment"));
    }

    /**
     * The vo fills a MedicineStoreToken, which is saved as JSON under 'token_medicine_store' and
     * then posted.
     */
    public void loginMedicineStore() {
        HomeSignApiClient.getInstance().loginMedicineStore().subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        MedicineStoreToken token = new MedicineStoreToken();
                        BeanUtils.populateBean((Map<String, String>) responseData.getVo(), token);
                        // Written before the event, so a subscriber that reads prefs on
                        // 'login_medicine_store' finds the new token.
                        SpHelper.getInstance().put("token_medicine_store", JsonUtil.toJson(token));
                        EventBusUtil.sendEvent("login_medicine_store", token);
                    }
                }, new WebFailAction("login_medicine_store"));
    }

    /**
     * The entity is turned into text and parsed with Gson into a map that fills a HealthOrderForm.
     * The form is cached in prefs under 'HEALTH_ORDER_PAY' before it is posted.
     */
    public void fetchHealthOrderForm(String orderNo) {
        HomeSignApiClient.getInstance()
                .queryOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new WebSuccessAction<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            HealthOrderForm form = new HealthOrderForm();
                            Gson gson = new Gson();
                            Map<String, String> map = gson.fromJson(responseData.getEntity().toString(), Map.class);
                            BeanUtils.populateBean(map, form);
                            //缓存订单数据
                            SpHelper.getInstance().put("HEALTH_ORDER_PAY", JsonUtil.toJson(form));
                            EventBusUtil.sendEvent("HEALTH_ORDER_EVENT", form);
                        }
                    }, new WebFailAction("HEALTH_ORDER_EVENT"));
    }

    /**
     * The vo map fills one OrderDetail, posted as 'HEALTH_ORDER_QUERY_EVENT'.
     */
    public void fetchOrderDetail(String orderNo) {
        HomeSignApiClient.getInstance()
                .queryPatientSign(orderNo)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                OrderDetail obj = new OrderDetail();
                                BeanUtils.populateBean((Map<String, String>) responseData.getVo(), obj);
                                EventBusUtil.sendEvent("HEALTH_ORDER_QUERY_EVENT", obj);
                            }
                        }, new WebFailAction("HEALTH_ORDER_QUERY_EVENT"));
    }

    /**
     * The map is converted to JSON and back into a SignPayOrder with Gson.
     */
    public void fetchUnpaidOrder(String patientId) {
        HomeSignApiClient.getInstance()
                .queryPatientVisit(patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                Gson gson = new Gson();
                                SignPayOrder order = gson.fromJson(gson.toJson(responseData.getMap()), SignPayOrder.class);
                                EventBusUtil.sendEvent("UNPAY_ORDER_QUERY_EVENT", order);
                            }
                        }, new WebFailAction("UNPAY_ORDER_QUERY_EVENT"));
    }

    /**
     * Each row map becomes an OrderDetail, posted as 'HEALTH_ORDER_LIST_EVENT'.
     */
    public void fetchOrders(String id) {
        HomeSignApiClient.getInstance()
                .queryPatientDetail(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<OrderDetail> details = new ArrayList<>();
                                List<Object> rows = responseData.getRows();
                                if (rows != null) {
                                    for (Object row : rows) {
                                        Map<String, String> map = (Map<String, String>) row;
                                        OrderDetail detail = new OrderDetail();
                                        BeanUtils.populateBean(map, detail);
                                        details.add(detail);
                                    }
                                }
                                EventBusUtil.sendEvent("HEALTH_ORDER_LIST_EVENT", details);
                            }
                        }, new WebFailAction("HEALTH_ORDER_LIST_EVENT"));
    }

    /**
     * Each row map becomes an Evaluate, posted as 'get_evaluate_detail'.
     */
    public void fetchEvaluateDetail(String patientId) {
        HomeSignApiClient.getInstance()
                .queryPatientIdno(patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<Evaluate> results = new ArrayList<>();
                                List<Object> rows = responseData.getRows();
                                if (rows != null) {
                                    for (Object row : rows) {
                                        Map<String, String> map = (Map<String, String>) row;
                                        Evaluate evaluate = new Evaluate();
                                        BeanUtils.populateBean(map, evaluate);
                                        results.add(evaluate);
                                    }
                                }
                                EventBusUtil.sendEvent("get_evaluate_detail", results);
                            }
                        }, new WebFailAction("get_evaluate_detail"));
    }

    /**
     * Each row map becomes a Score, posted as 'find_evaluation_patient'.
     */
    public void fetchEvaluations() {
        HomeSignApiClient.getInstance().queryEvaluations().subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<Score> results = new ArrayList<>();
                        List<Object> rows = responseData.getRows();
                        if (rows != null) {
                            for (Object row : rows) {
                                Map<String, String> map = (Map<String, String>) row;
                                Score score = new Score();
                                BeanUtils.populateBean(map, score);
                                results.add(score);
                            }
                        }
                        EventBusUtil.sendEvent("find_evaluation_patient", results);
                    }
                }, new WebFailAction("find_evaluation_patient"));
    }

    public void addEvaluation(String patientId,
                              String doctorId,
                              String scoreId,
                              String type,
                              String scoreStr,
                              String content,
                              String suggest) {
        // The client receives type before scoreId, which differs from the parameter order of this
        // method.
        HomeSignApiClient.getInstance()
                .submitEvaluation(patientId, doctorId, type, scoreId, scoreStr, content, suggest)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("add_evaluation", responseData.getMsg());
                            }
                        }, new WebFailAction("add_evaluation"));
    }

    /**
     * Builds one PhysicalType per row of guidance. Each type is matched by constitution name to
     * the score stored in the vo map, and the list is posted as 'GET_TCM_CONSTITUTION'.
     */
    public void fetchTcmConstitution() {
        HomeSignApiClient.getInstance()
                .queryLoginStatus().subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<PhysicalType> types = new ArrayList<>();
                        List<PhysicalGuide> guides = new ArrayList<>();
                        // The vo is a map from score keys to values, read by each of the checks
                        // below.
                        Map<String, Object> scoreMap = (Map<String, Object>) responseData.getVo();
                        List<Object> rows = responseData.getRows();
                        for (Object row : rows) {
                            Map<String, String> map = (Map<String, String>) row;
                            PhysicalGuide guide = new PhysicalGuide();
                            BeanUtils.populateBean(map, guide);
                            guides.add(guide);
                            // The nine name checks are independent. A name containing none of them
                            // leaves the type empty but it is still added, and a later matching
                            // check overwrites an earlier one.
                            PhysicalType type = new PhysicalType();
                            if (guide.getTzmc().contains("气郁质")) {
                                type.setType("qyzfs");
                                type.setName("气郁质");
                                // The score key chosen by the name selects the code, taken as
                                // text. Example: a tzmc containing 气虚质 sets type 'qxzfs' and code
                                // scoreMap.get('qxzfs').toString().
                                type.setCode(scoreMap.get("qyzfs").toString());
                                type.setGuide(guide);
                            }
                            if (guide.getTzmc().contains("气虚质")) {
                                type.setType("qxzfs");
                                type.setName("气虚质");
                                type.setCode(scoreMap.get("qxzfs").toString());
                                type.setGuide(guide);
                            }
                            if (guide.getTzmc().contains("阳虚质")) {
                                type.setType("yx0fs");
                                type.setName("阳虚质");
                                type.setCode(scoreMap.get("yx0fs").toString());
                                type.setGuide(guide);
                            }
                            if (guide.getTzmc().contains("痰湿质")) {
                                type.setType("txzfs");
                                type.setName("痰湿质");
                                type.setCode(scoreMap.get("txzfs").toString());
                                type.setGuide(guide);
                            }
                            if (guide.getTzmc().contains("湿热质")) {
                                type.setType("srzfs");
                                type.setName("湿热质");
                                type.setCode(scoreMap.get("srzfs").toString());
                                type.setGuide(guide);
                            }
                            if (guide.getTzmc().contains("血瘀质")) {
                                type.setType("xyzfs");
                                type.setName("血瘀质");
                                type.setCode(scoreMap.get("xyzfs").toString());
                                type.setGuide(guide);
                            }
                            if (guide.getTzmc().contains("阴虚质")) {
                                type.setType("yxzfs");
                                type.setName("阴虚质");
                                type.setCode(scoreMap.get("yxzfs").toString());
                                type.setGuide(guide);
                            }
                            if (guide.getTzmc().contains("特秉质")) {
                                type.setType("tbzfs");
                                type.setName("特秉质");
                                type.setCode(scoreMap.get("tbzfs").toString());
                                type.setGuide(guide);
                            }
                            if (guide.getTzmc().contains("平和质")) {
                                type.setType("phzfs");
                                type.setName("平和质");
                                type.setCode(scoreMap.get("phzfs").toString());
                                type.setGuide(guide);
                            }
                            // One type per row, so the posted list has as many entries as there
                            // are rows.
                            types.add(type);
                        }
                        EventBusUtil.sendEvent("GET_TCM_CONSTITUTION", types);
                    }
                }, new WebFailAction("GET_TCM_CONSTITUTION"));
    }

    /**
     * Paging fields come from qvo. The list is re-parsed from the rows into FollowupRecordPatient
     * objects and left unset when there are no rows.
     */
    public void fetchFollowupRecords(String name, String idCard) {
        HomeSignApiClient.getInstance()
                .queryHealthRecords(name, idCard)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                Page<FollowupRecordPatient> page = new Page<>();
                                BeanUtils.populateBean((Map<String, String>) responseData.getQvo(), page);
                                if (responseData.getRows() != null) {
                                    page.setList(JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<FollowupRecordPatient>>() {}));
                                }
                                EventBusUtil.sendEvent("get_followup_record_patient", page);
                            }
                        }, new WebFailAction("get_followup_record_patient"));
    }

    /**
     * Each row map becomes a FamilyRelative, posted as 'get_family_relative'.
     */
    public void fetchFamilyRelatives() {
        HomeSignApiClient.getInstance().queryHomeInfo().subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<FamilyRelative> results = new ArrayList<>();
                        List<Object> rows = responseData.getRows();
                        if (rows != null) {
                            for (Object row : rows) {
                                Map<String, String> patient = (Map<String, String>) row;
                                FamilyRelative data = new FamilyRelative();
                                BeanUtils.populateBean(patient, data);
                                results.add(data);
                            }
                        }
                        EventBusUtil.sendEvent("get_family_relative", results);
                    }
                }, new WebFailAction("get_family_relative"));
    }

    /**
     * Success posts 'add_family_relative' with no payload.
     */
    public void addFamilyRelative(String patientId,
                                  String cardId,
                                  String mobile,
                                  String fmNickCode,
                                  String fmNickName) {
        HomeSignApiClient.getInstance()
                .addFamilyRelative(patientId, cardId, mobile, fmNickCode, fmNickName)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("add_family_relative");
                            }
                        }, new WebFailAction("add_family_relative"));
    }

    /**
     * Each row map becomes a Family, posted as 'get_family_member'.
     */
    public void fetchFamilyMembers(String id) {
        HomeSignApiClient.getInstance()
                .queryFamilyMember(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<Family> families = new ArrayList<>();
                                List<Object> rows = responseData.getRows();
                                if (rows != null) {
                                    for (Object row : rows) {
                                        Map<String, String> map = (Map<String, String>) row;
                                        Family family = new Family();
                                        BeanUtils.populateBean(map, family);
                                        families.add(family);
                                    }
                                }
                                EventBusUtil.sendEvent("get_family_member", families);
                            }
                        }, new WebFailAction("get_family_member"));
    }

    /**
     * Each row map becomes a FamilySystem, posted as 'get_family_member_by_system'.
     */
    public void fetchFamilySystems() {
        HomeSignApiClient.getInstance().queryAllFamilies().subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<FamilySystem> systems = new ArrayList<>();
                        List<Object> rows = responseData.getRows();
                        if (rows != null) {
                            for (Object row : rows) {
                                Map<String, String> map = (Map<String, String>) row;
                                FamilySystem system = new FamilySystem();
                                BeanUtils.populateBean(map, system);
                                systems.add(system);
                            }
                        }
                        EventBusUtil.sendEvent("get_family_member_by_system", systems);
                    }
                }, new WebFailAction("get_family_member_by_system"));
    }

    /**
     * The int flag is passed to the client unchanged; success posts 'add_my_family_many'.
     */
    public void addFamilyMembers(String id, String keycode, String name, int create) {
        HomeSignApiClient.getInstance()
                .saveFamilyNickCode(id, keycode, name, create)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("add_my_family_many");
                            }
                        }, new WebFailAction("add_my_family_many"));
    }

    /**
     * Success posts 'unbind_family_member' with no payload.
     */
    public void unbindFamilyMember(String patientId) {
        HomeSignApiClient.getInstance()
                .unbindFamilyMember(patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("unbind_family_member");
                            }
                        }, new WebFailAction("unbind_family_member"));
    }

    /**
     * Success posts no event, and the failure action is built with an empty key.
     */
    public void sendFamilyUpdate(String name, String cardNo) {
        HomeSignApiClient.getInstance().queryByIdCard(name, cardNo).subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {

                    }
                }, new WebFailAction(""));
    }

    /**
     * The vo replaces the cached user through saveLoginUser with forceUpdate, keeping the
     * converted ukey in memory and the raw one in prefs. An unparsable vo saves and posts an empty
     * user.
     */
    public void fetchUserInfo(String id) {
        HomeSignApiClient.getInstance()
                .queryDetail(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                LoginUser obj = JsonUtil.fromJson(JsonUtil.toJson(responseData.getVo()), LoginUser.class);
                                if (obj == null) {
                                    obj = new LoginUser();
                                }
                                saveLoginUser(obj, null, true);
                                EventBusUtil.sendEvent("GET_USER_INFO", obj);
                            }
                        }, new WebFailAction("GET_USER_INFO"));
    }

    /**
     * Each row becomes a Start with its timeStart shortened by DateUtils.cutDate. A row is flagged
     * to show its date when that date differs from the previous row's, which gives one date header
     * per run of equal dates.
     */
    public void fetchMyStarts(String name, String id) {
        HomeSignApiClient.getInstance()
                .queryMyStarts(name, id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<Start> starts = new ArrayList<>();
                                List<Object> rows = responseData.getRows();
                                if (rows != null) {
                                    String contrastStr = "";
                                    for (Object row : rows) {
                                        Map<String, String> map = (Map<String, String>) row;
                                        Start start = new Start();
                                        BeanUtils.populateBean(map, start);
                                        String cutTime = DateUtils.cutDate(start.getTimeStart());
                                        start.setTimeStart(cutTime);
                                        // Example: cut dates A, A, B, A give the flags true,
                                        // false, true, true, because each comparison is made only
                                        // against the row before.
                                        if (!contrastStr.equals(cutTime)) {
                                            start.setShowStarTime(true);
                                            contrastStr = cutTime;
                                        }
                                        starts.add(start);
                                    }
                                }
                                EventBusUtil.sendEvent("get_my_start", starts);
                            }
                        }, new WebFailAction("get_my_start"));
    }

    /**
     * Success posts 'cancel_my_start' with no payload.
     */
    public void cancelMyStart(String id) {
        HomeSignApiClient.getInstance().queryPatientExam(id).subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        EventBusUtil.sendEvent("cancel_my_start");
                    }
                }, new WebFailAction("cancel_my_start"));
    }

    /**
     * Only the family id and nick code go to the server. On success, a new Family carrying the
     * caller's code and name is posted so the screen can show the change without another fetch.
     */
    public void modifyFamilyRelative(String familyId, final String fmNickCode, final String fmNickName) {
        HomeSignApiClient.getInstance().updateFamilyRelative(familyId, fmNickCode).subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        Family results = new Family();
                        results.setMfFmNickCode(fmNickCode);
                        results.setMfFmNickName(fmNickName);
                        EventBusUtil.sendEvent("modify_family_relative", results);
                    }
                }, new WebFailAction("modify_family_relative"));
    }

    /**
     * Posts one SecuritySettings object that combines the row settings with the 'myfamily' list
     * taken from the response map.
     */
    public void fetchLimitedSettings(String id) {
        HomeSignApiClient.getInstance()
                .querySecuritySetting(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                SecuritySettings settings = new SecuritySettings();
                                List<LimitedSettings> results = new ArrayList<>();
                                List<Object> rows = responseData.getRows();
                                if (rows != null) {
                                    for (Object row : rows) {
                                        Map<String, String> map = (Map<String, String>) row;
                                        LimitedSettings data = new LimitedSettings();
                                        BeanUtils.populateBean(map, data);
                                        results.add(data);
                                    }
                                }
                                // Stays an empty list when the response has no map; otherwise
                                // 'myfamily' is re-parsed into typed Family objects.
                                ArrayList<Family> families = new ArrayList<>();
                                if (responseData.getMap() != null) {
                                    Map<String, Object> map = (Map<String, Object>) responseData.getMap();
                                    families = JsonUtil.fromJsonWithType(JsonUtil.toJson(map.get("myfamily")), new TypeReference<ArrayList<Family>>() {});
                                }
                                settings.setLimitedSettings(results);
                                settings.setFamilies(families);
                                EventBusUtil.sendEvent("get_limited_settings", settings);
                            }
                        }, new WebFailAction("get_limited_settings"));
    }

    public void modifyLimitedSettings(String id, String state, String array) {
        HomeSignApiClient.getInstance()
                .modifyLimitedSettings(id, state, array)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("modify_limited_settings");
                            }
                        }, new WebFailAction("modify_limited_settings"));
    }

    /**
     * Posts the 'securtyState' string read from the response map.
     */
    public void fetchLimitedToFamily(String familyId, String state) {
        HomeSignApiClient.getInstance()
                .setPatientDoctorType(familyId, state)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                Map<String, Object> map = (Map<String, Object>) responseData.getMap();
                                EventBusUtil.sendEvent("get_limited_to_family", (String) map.get("securtyState"));
                            }
                        }, new WebFailAction("get_limited_to_family"));
    }

    /**
     * The loaded list is stored through setCommunities before it is posted, so getCommunities
     * returns it afterwards.
     */
    public void fetchCommunities(String age, String isread) {
        HomeSignApiClient.getInstance()
                .queryOrgDetail(age, isread)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<Community> communities = new ArrayList<>();
                                List<Object> rows = responseData.getRows();
                                if (rows != null) {
                                    for (Object row : rows) {
                                        Map<String, String> map = (Map<String, String>) row;
                                        Community obj = new Community();
                                        BeanUtils.populateBean(map, obj);
                                        communities.add(obj);
                                    }
                                }
                                setCommunities(communities);
                                EventBusUtil.sendEvent("GET_COMMUNITY", communities);
                            }
                        }, new WebFailAction("GET_COMMUNITY"));
    }

    /**
     * The vo nests the fields under 't_dwellerfile'. Only that inner map fills the
     * PersonalHealthFile, which stays empty when the vo is null.
     */
    public void fetchPersonalHealthFile(String id, String type) {
        HomeSignApiClient.getInstance()
                .queryPersonalHealthFile(id, type)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                PersonalHealthFile obj = new PersonalHealthFile();
                                Map<String,Map<String,String>> map1 = (Map<String,Map<String,String>>)responseData.getVo();
                                if(map1!=null){
                                    Map<String,String> map = map1.get("t_dwellerfile");
                                    BeanUtils.populateBean(map, obj);
                                }
                                EventBusUtil.sendEvent("get_personal_health_file", obj);
                            }
                        }, new WebFailAction("get_personal_health_file"));
    }

    /**
     * Success posts 'sign_patient_agent' with no payload.
     */
    public void signPatientAgent(String id, String teamId, String src) {
        HomeSignApiClient.getInstance()
                .submitSign(id, teamId, src)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("sign_patient_agent");
                            }
                        }, new WebFailAction("sign_patient_agent"));
    }

    /**
     * Success posts 'sign_patient' with no payload.
     */
    public void signPatient(String account, String password, String nickCode) {
        HomeSignApiClient.getInstance()
                .submitSignWithTeam(account, password, nickCode)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("sign_patient");
                            }
                        }, new WebFailAction("sign_patient"));
    }

    /**
     * The response is not read; success only posts 'get_my_service_update'.
     */
    public void fetchServiceUpdate(String id) {
        HomeSignApiClient.getInstance()
                .queryMenu(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("get_my_service_update");
                            }
                        }, new WebFailAction("get_my_service_update"));
    }

    /**
     * The vo map fills an UpdateInfo, posted as 'CHECK_VERSION'.
     */
    public void checkVersion(final int type) {
        HomeSignApiClient.getInstance()
                .checkVersion(type)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                UpdateInfo obj = new UpdateInfo();
                                Map<String, String> map = (Map<String, String>) responseData.getVo();
                                BeanUtils.populateBean(map, obj);
                                EventBusUtil.sendEvent("CHECK_VERSION", obj);
                            }
                        }, new WebFailAction("CHECK_VERSION"));
    }

    /**
     * With a vo, a WorkTime is posted; without one, the same key is posted with no payload, so
     * subscribers have to accept both forms.
     */
    public void fetchWorkTime(String id) {
        HomeSignApiClient.getInstance()
                .queryWsDoctor(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                if (responseData.getVo() != null) {
                                    WorkTime obj = new WorkTime();
                                    Map<String, String> map = (Map<String, String>) responseData.getVo();
                                    BeanUtils.populateBean(map, obj);
                                    EventBusUtil.sendEvent("GET_WORKTIME", obj);
                                } else {
                                    EventBusUtil.sendEvent("GET_WORKTIME");
                                }
                            }
                        }, new WebFailAction("GET_WORKTIME"));
    }

    /**
     * Posts a map holding the entity under 'isClose' and the server message under 'msg'.
     */
    public void fetchWorkTimeStatus(String id) {
        HomeSignApiClient.getInstance()
                .queryWsDoctorStatus(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                HashMap<String, Object> obj = new HashMap<>();
                                obj.put("isClose", responseData.getEntity());
                                obj.put("msg", responseData.getMsg());
                                EventBusUtil.sendEvent("GET_WORKTIME_BOOLEAN", obj);
                            }
                        }, new WebFailAction("GET_WORKTIME_BOOLEAN"));
    }

    /**
     * The vo is re-parsed into a Tcm and posted as 'FIND_TCM_LIST'.
     */
    public void fetchTcm() {
        HomeSignApiClient.getInstance().queryMyTeam().subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        String vo = JsonUtil.toJson(responseData.getVo());
                        EventBusUtil.sendEvent("FIND_TCM_LIST", JsonUtil.fromJson(vo, Tcm.class));
                    }
                }, new WebFailAction("FIND_TCM_LIST"));
    }

    /**
     * The answer string is submitted, and the returned rows become TcmResultItem objects posted as
     * 'SAVE_TCM'.
     */
    public void saveTcmResults(String teamId, String patientId, String answer) {
        HomeSignApiClient.getInstance()
                .submitQuestionnaire(teamId, patientId, answer)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<TcmResultItem> items = new ArrayList<>();
                                List<Object> rows = responseData.getRows();
                                if (rows != null) {
                                    for (Object row : rows) {
                                        Map<String, String> map = (Map<String, String>) row;
                                        TcmResultItem item = new TcmResultItem();
                                        BeanUtils.populateBean(map, item);
                                        items.add(item);
                                    }
                                }
                                EventBusUtil.sendEvent("SAVE_TCM", items);
                            }
                        }, new WebFailAction("SAVE_TCM"));
    }

    /**
     * Rows are re-parsed into TcmGuideMould objects; with no rows an empty list is posted.
     */
    public void fetchTcmGuideMoulds(String constitution) {
        HomeSignApiClient.getInstance()
                .queryTcmGuideMould(constitution)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<TcmGuideMould> moulds = new ArrayList<>();
                                if (responseData.getRows() != null) {
                                    moulds = JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<TcmGuideMould>>() {});
                                }
                                EventBusUtil.sendEvent("get_tcm_guide_mould", moulds);
                            }
                        }, new WebFailAction("get_tcm_guide_mould"));
    }

    /**
     * Answers are sorted by TcmAnswer's own ordering and then given question texts by position.
     * With no rows, null is posted.
     */
    public void fetchTcmAnswers(String id, final String[] questions) {
        HomeSignApiClient.getInstance()
                .queryTcmAnswer(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<TcmAnswer> results = null;
                                if (responseData.getRows() != null) {
                                    results = JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<TcmAnswer>>(){});
                                    if (results != null){
                                        // 排序后按顺序配上题目文字
                                        Collections.sort(results);
                                        int total = results.size();
                                        for (int i = 0; i < total; i++){
                                            // questions needs at least as many entries as there
                                            // are answers. Example: three answers take
                                            // questions[0], questions[1] and questions[2] in their
                                            // sorted order.
                                            results.get(i).setQuestion(questions[i]);
                                        }
                                    }
                                }
                                EventBusUtil.sendEvent("get_tcm_answer", results);
                            }
                        }, new WebFailAction("get_tcm_answer"));
    }

    /**
     * Rows are re-parsed into TcmGuideResult objects; with no rows an empty list is posted.
     */
    public void fetchTcmGuideResults(String id) {
        HomeSignApiClient.getInstance()
                .queryNotifications(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<TcmGuideResult> moulds = new ArrayList<>();
                                if (responseData.getRows() != null) {
                                    moulds = JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<TcmGuideResult>>() {});
                                }
                                EventBusUtil.sendEvent("get_tcm_guide_result", moulds);
                            }
                        }, new WebFailAction("get_tcm_guide_result"));
    }

    /**
     * Rows are re-parsed into ExaminationRecord objects; with no rows an empty list is posted.
     */
    public void fetchExaminationRecords(String name, String date) {
        HomeSignApiClient.getInstance()
                .queryExaminationRecords(name, date)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<ExaminationRecord> records = new ArrayList<>();
                                if (responseData.getRows() != null) {
                                    records = JsonUtil.fromJsonWithType(
                                            JsonUtil.toJson(responseData.getRows()),
                                            new TypeReference<List<ExaminationRecord>>() {});
                                }

                                EventBusUtil.sendEvent("get_health_examination_record", records);
                            }
                        }, new WebFailAction("get_health_examination_record"));
    }

    /**
     * Uses JsonParser rather than JsonUtil for the round trip into HealthExaminationReport
     * objects; with no rows an empty list is posted.
     */
    public void fetchExaminationDetail(String name, String idCard, String date) {
        HomeSignApiClient.getInstance().queryHealthCheckDetail(name, idCard, date).subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<HealthExaminationReport> reports = new ArrayList<>();
                        if (responseData.getRows() != null) {
                            reports = JsonParser.fromJson(JsonParser.toJsonString(responseData.getRows()), new TypeReference<List<HealthExaminationReport>>() {});
                        }
                        EventBusUtil.sendEvent("get_health_examination_detail", reports);
                    }
                }, new WebFailAction("get_health_examination_detail"));
    }

    /**
     * The vo is re-parsed into a FileId and posted as 'get_df_id_by_idcard'.
     */
    public void fetchFileIdByIdCard(String idCard) {
        HomeSignApiClient.getInstance().queryPatientReport(idCard).subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        FileId fileId = JsonUtil.fromJson(JsonUtil.toJson(responseData.getVo()), FileId.class);
                        EventBusUtil.sendEvent("get_df_id_by_idcard", fileId);
                    }
                }, new WebFailAction("get_df_id_by_idcard"));
    }

    /**
     * Each row map becomes a FollowupRecordHbp; with no rows an empty list is posted.
     */
    public void fetchHbpRecords(String name, String idCard, String type) {
        HomeSignApiClient.getInstance()
                .queryMedicalDetail(name, idCard, type)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<FollowupRecordHbp> data = new ArrayList<>();
                                if (responseData.getRows() != null) {
                                    List<Object> rows = responseData.getRows();
                                    for (Object row : rows) {
                                        Map<String, String> item = (Map<String, String>) row;
                                        FollowupRecordHbp hbp = new FollowupRecordHbp();
                                        BeanUtils.populateBean(item, hbp);
                                        data.add(hbp);
                                    }
                                }
                                EventBusUtil.sendEvent("HEALTH_RECORD_GET_MXJBSF_LIST", data);
                            }
                        }, new WebFailAction("HEALTH_RECORD_GET_MXJBSF_LIST"));
    }

    /**
     * Posts the server message under 'send_short_code_health_record'.
     */
    public void sendShortCodeHealthRecord(String cardId, String tel) {
        HomeSignApiClient.getInstance()
                .verifyPatientTel(cardId, tel)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("send_short_code_health_record", responseData.getMsg());
                            }
                        }, new WebFailAction("send_short_code_health_record"));
    }

    /**
     * Posts the server message under 'verify_short_code_health_record'.
     */
    public void verifyShortCodeHealthRecord(String idCard, String tel, String code) {
        HomeSignApiClient.getInstance()
                .verifyTelCode(idCard, tel, code)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("verify_short_code_health_record", responseData.getMsg());
                            }
                        }, new WebFailAction("verify_short_code_health_record"));
    }

    /**
     * With a vo, a HomeServiceItems object is posted; without one, the same key is posted with no
     * payload.
     */
    public void fetchHomeServiceItems(String orgId, String memberId) {
        HomeSignApiClient.getInstance()
                .fetchHomeServiceItems(orgId, memberId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                if (responseData.getVo() != null) {
                                    HomeServiceItems obj = new HomeServiceItems();
                                    Map<String, String> map = (Map<String, String>) responseData.getVo();
                                    BeanUtils.populateBean(map, obj);
                                    EventBusUtil.sendEvent("HEALTH_RECORD_FIND_HOMESERVICEITEMS", obj);
                                } else {
                                    EventBusUtil.sendEvent("HEALTH_RECORD_FIND_HOMESERVICEITEMS");
                                }
                            }
                        }, new WebFailAction("HEALTH_RECORD_FIND_HOMESERVICEITEMS"));
    }

    /**
     * The client receives otherId first and patientId second, the reverse of this method's
     * parameters.
     */
    public void fetchNeonates(String patientId, String otherId) {
        HomeSignApiClient.getInstance()
                .queryHealthCheck(otherId, patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                // With no rows, the key is posted with no payload instead of an
                                // empty list.
                                if (responseData.getRows() != null) {
                                    List<Neonate> data = new ArrayList<>();
                                    if (responseData.getRows() != null) {
                                        List<Object> rows = responseData.getRows();
                                        for (Object row : rows) {
                                            Map<String, String> item = (Map<String, String>) row;
                                            Neonate neonate = new Neonate();
                                            BeanUtils.populateBean(item, neonate);
                                            data.add(neonate);
                                        }
                                    }
                                    EventBusUtil.sendEvent("HEALTH_RECORD_NEONATE_LIST", data);
                                } else {
                                    EventBusUtil.sendEvent("HEALTH_RECORD_NEONATE_LIST");
                                }
                            }
                        }, new WebFailAction("HEALTH_RECORD_NEONATE_LIST"));
    }

    /**
     * The client receives otherId first. Only the first record is posted, or null when there are
     * no rows or they parse to an empty list.
     */
    public void fetchPostnatal(String patientId, String otherId) {
        HomeSignApiClient.getInstance()
                .queryPostnatal(otherId, patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                Postnatal postnatal = null;
                                if (responseData.getRows() != null) {
                                    List<Postnatal> postnatals = JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<Postnatal>>() {});
                                    if (postnatals != null && postnatals.size() > 0) {
                                        postnatal = postnatals.get(0);
                                    }
                                }
                                EventBusUtil.sendEvent("postnatal", postnatal);
                            }
                        }, new WebFailAction("postnatal"));
    }

    /**
     * Records are sorted by Prenatal's own ordering before posting; with no rows, null is posted.
     */
    public void fetchPrenatal(String patientId) {
        HomeSignApiClient.getInstance()
                .queryPrenatal(patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<Prenatal> results = null;
                                if (responseData.getRows() != null) {
                                    results = JsonUtil.fromJsonWithType(
                                            JsonUtil.toJson(responseData.getRows()),
                                            new TypeReference<List<Prenatal>>() {});
                                    if (results != null) {
                                        Collections.sort(results);
                                    }
                                }
                                EventBusUtil.sendEvent("prenatal", results);
                            }
                        }, new WebFailAction("prenatal"));
    }

    /**
     * Only the first record is posted, or null when there are none.
     */
    public void fetchPrenatalFirst(String patientId) {
        HomeSignApiClient.getInstance()
                .queryPrenatalFirst(patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                PrenatalFirst prenatalFirst = null;
                                if (responseData.getRows() != null) {
                                    List<PrenatalFirst> prenatalFirstList = JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<PrenatalFirst>>() {});
                                    if (prenatalFirstList != null && prenatalFirstList.size() > 0) {
                                        prenatalFirst = prenatalFirstList.get(0);
                                    }
                                }
                                EventBusUtil.sendEvent("prenatal_first", prenatalFirst);
                            }
                        }, new WebFailAction("prenatal_first"));
    }

    /**
     * Success posts 'trigger' with no payload.
     */
    public void triggerEvent() {
        HomeSignApiClient.getInstance()
                .triggerEvent()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                EventBusUtil.sendEvent("trigger");
                            }
                        },
                        new WebFailAction("trigger"));
    }

    /**
     * Rows are re-parsed into TransferHospitalItem objects; with no rows, null is posted rather
     * than an empty list.
     */
    public void fetchTransferHospitalItems(String patientId) {
        HomeSignApiClient.getInstance()
                .queryPatientTransfer(patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<TransferHospitalItem> results = null;
                                if (responseData.getRows() != null) {
                                    results = JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<TransferHospitalItem>>() {});
                                }
                                EventBusUtil.sendEvent("transfer_hospital_list", results);
                            }
                        }, new WebFailAction("transfer_hospital_list"));
    }

    /**
     * Only the first transfer record is posted, or null when there are none.
     */
    public void fetchTransferHospitalRecord(String id) {
        HomeSignApiClient.getInstance()
                .queryTransferRecord(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                TransferHospitalRecord record = null;
                                if (responseData.getRows() != null) {
                                    List<TransferHospitalRecord> records = JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<TransferHospitalRecord>>() {});
                                    if (records != null && records.size() > 0) {
                                        record = records.get(0);
                                    }
                                }
                                EventBusUtil.sendEvent("transfer_hospital_record", record);
                            }
                        }, new WebFailAction("transfer_hospital_record"));
    }

    /**
     * Only the first MentalDiseaseInfo is posted, or null when the rows are null or empty.
     */
    public void fetchMentalDiseaseInfo(String docId) {
        HomeSignApiClient.getInstance()
                .queryMentalDiseaseInfo(docId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                MentalDiseaseInfo info = null;
                                List<Object> rows = responseData.getRows();
                                if (rows != null){
                                    List<MentalDiseaseInfo> list = JsonUtil.fromJsonWithType(JsonUtil.toJson(rows), new TypeReference<List<MentalDiseaseInfo>>() {});
                                    if (list != null && list.size() > 0){
                                        info = list.get(0);
                                    }
                                }
                                EventBusUtil.sendEvent("mental_disease_info", info);
                            }
                        }, new WebFailAction("mental_disease_info"));
    }

    /**
     * Only the first MentalDiseaseDetail is posted, under the key 'mental_disease', or null when
     * there are none.
     */
    public void fetchMentalDiseaseDetail(String docId) {
        HomeSignApiClient.getInstance()
                .queryMentalDiseaseDetail(docId)
                .subscribeOn(Schedulers.io())
                .subscribe(new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        MentalDiseaseDetail detail = null;
                        List<Object> rows = responseData.getRows();
                        if (rows != null){
                            List<MentalDiseaseDetail> list = JsonUtil.fromJsonWithType(JsonUtil.toJson(rows), new TypeReference<List<MentalDiseaseDetail>>() {});
                            if (list != null && list.size() > 0){
                                detail = list.get(0);
                            }
                        }

                        EventBusUtil.sendEvent("mental_disease", detail);
                    }
                }, new WebFailAction("mental_disease"));
    }

    /**
     * The response map is re-parsed into a Performance and posted as 'FIND_PERFORMANCE'.
     */
    public void fetchPerformance(String patientId, String doctorId) {
        HomeSignApiClient.getInstance()
                .queryPerformance(patientId, doctorId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                Performance performance = JsonUtil.fromJson(JsonUtil.toJson(responseData.getMap()), Performance.class);
                                EventBusUtil.sendEvent("FIND_PERFORMANCE", performance);
                            }
                        }, new WebFailAction("FIND_PERFORMANCE"));
    }

    /**
     * Only the first BirthCertificate is posted, or null when there are none.
     */
    public void fetchBirthCertificate(String idCard) {
        HomeSignApiClient.getInstance()
                .queryBirthCertificate(idCard)
                .subscribeOn(Schedulers.io())
                .subscribe(new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        BirthCertificate bc = null;
                        List<Object> rows = responseData.getRows();
                        if (rows != null){
                            List<BirthCertificate> list = JsonUtil.fromJsonWithType(JsonUtil.toJson(rows), new TypeReference<List<BirthCertificate>>() {});
                            if (list != null && list.size() > 0){
                                bc = list.get(0);
                            }
                        }
                        EventBusUtil.sendEvent("birth_certificate", bc);
                    }
                }, new WebFailAction("birth_certificate"));
    }

    /**
     * This reads the vo, not the rows, despite the local name; it is re-parsed into an
     * InfectionReport, or null is posted when it is absent.
     */
    public void fetchInfectionReport(String idCard) {
        HomeSignApiClient.getInstance()
                .queryInfectionReport(idCard)
                .subscribeOn(Schedulers.io())
                .subscribe(new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        InfectionReport report = null;
                        Object rows = responseData.getVo();
                        if (rows != null){
                            report = JsonUtil.fromJson(JsonUtil.toJson(rows), InfectionReport.class);
                        }
                        EventBusUtil.sendEvent("infection_report", report);
                    }
                }, new WebFailAction("infection_report"));
    }

    /**
     * The vo is re-parsed into HypDiaDetails; null is posted when it is absent.
     */
    public void fetchHypDiaDetails(String patientId, String hypDiaId, String hypDiaType) {
        HomeSignApiClient.getInstance()
                .queryHypDiaDetails(patientId, hypDiaId, hypDiaType)
                .subscribeOn(Schedulers.io())
                .subscribe(new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        HypDiaDetails details = null;
                        Object vo = responseData.getVo();
                        if (vo != null){
                            details = JsonUtil.fromJson(JsonUtil.toJson(vo), HypDiaDetails.class);
                        }
                        EventBusUtil.sendEvent("hyp_dia_details", details);
                    }
                }, new WebFailAction("hyp_dia_details"));
    }

    /**
     * Rows are re-parsed into Town objects and posted under the key as spelled, 'GET_HOMETWON'.
     */
    public void fetchHometowns(String fatherName, String level) {
        HomeSignApiClient.getInstance()
                .queryOrgList(fatherName, level)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<Town> results = new ArrayList<>();
                                if (responseData.getRows() != null) {
                                    results = JsonUtil.fromJsonWithType(
                                            JsonUtil.toJson(responseData.getRows()),
                                            new TypeReference<List<Town>>() {});
                                }
                                EventBusUtil.sendEvent("GET_HOMETWON", results);
                            }
                        }, new WebFailAction("GET_HOMETWON"));
    }

    /**
     * The vo holds the file as a JSON string under 'data' and, after edits, under 'modifyData'.
     * The chosen string is parsed into a HealthFileDetail, and an empty one is posted when the vo
     * is null.
     */
    public void fetchHealthFileDetail(String patientId) {
        HomeSignApiClient.getInstance()
                .queryHealthFileDetail(patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                HealthFileDetail detail = new HealthFileDetail();
                                if (responseData.getVo() != null) {
                                    HashMap<String, String> vo = (HashMap<String, String>) responseData.getVo();
                                    if (vo != null){
                                        // 有修改数据时优先使用修改数据
                                        String modifyData = vo.get("modifyData");
                                        // Example: modifyData '{..edited..}' is parsed in place of
                                        // data. A null or empty modifyData, as StringUtil.isNull
                                        // judges it, falls back to 'data'.
                                        String data = StringUtil.isNull(modifyData)?vo.get("data"):modifyData;
                                        detail = JsonUtil.fromJson(data, HealthFileDetail.class);
                                    }
                                }
                                EventBusUtil.sendEvent("GET_HEALTH_ARCHIVES_DETAIL", detail);
                            }
                        }, new WebFailAction("GET_HEALTH_ARCHIVES_DETAIL"));
    }

    /**
     * Posts under the same 'GET_HEALTH_ARCHIVES_DETAIL' key as fetchHealthFileDetail, so
     * subscribers cannot tell which request produced the detail.
     */
    public void fetchHealthArchivesDetail(String idCard) {
        HomeSignApiClient.getInstance()
                .queryRecordDetail(idCard)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                HealthFileDetail detail = new HealthFileDetail();
                                if (responseData.getRows() != null) {
                                    List<Object> rows =  responseData.getRows();
                                    // Only the first row is read; its nested 't_dwellerfile' map
                                    // fills the detail field by field, in contrast to the
                                    // JSON-string parsing used in fetchHealthFileDetail.
                                    if(rows != null && rows.size() > 0) {
                                        Map<String, String> records = (Map<String, String>) rows.get(0);
                                        Object map = records.get("t_dwellerfile");
                                        BeanUtils.populateBean((Map<String, String>) map, detail);
                                    }
                                }
                                EventBusUtil.sendEvent("GET_HEALTH_ARCHIVES_DETAIL", detail);
                            }
                        }, new WebFailAction("GET_HEALTH_ARCHIVES_DETAIL"));
    }

    /**
     * The client's third argument is filled with an empty string, and the results pass through
     * assignDoctorToDwellers before posting.
     */
    public void fetchHealthArchives(String queryType,
                                    String orgId,
                                    String doctorId,
                                    String usernameNameLike,
                                    String phoneNo,
                                    String usernameIdnoLike,
                                    String doctorTeamId,
                                    String strStartDate) {
        HomeSignApiClient.getInstance()
                .queryHealthArchives(queryType, orgId, "", doctorId, usernameNameLike, phoneNo, usernameIdnoLike, doctorTeamId, strStartDate)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                List<Dweller2> results = new ArrayList<>();
                                if (responseData.getRows() != null) {
                                    results = JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<Dweller2>>() {});
                                }
                                // An empty or missing result reaches subscribers as null, because
                                // assignDoctorToDwellers returns null for it.
                                EventBusUtil.sendEvent("GET_HEALTH_ARCHIVES", assignDoctorToDwellers(results));
                            }
                        }, new WebFailAction("GET_HEALTH_ARCHIVES"));

    }

    /**
     * Copies each dweller into a new list after setting its id to its df_id and its doctor id to
     * the id of the facade's current user. The items are changed in place, so the input list sees
     * the same changes. A null or empty input returns null rather than an empty list.
     */
    private List<Dweller2>assignDoctorToDwellers(List<Dweller2> dwellers){
        if (dwellers != null && dwellers.size() > 0){
            ArrayList<Dweller2> results = new ArrayList<Dweller2>();
            LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
            String doctorId = loginUser.getId();
            for (Dweller2 item : dwellers){
                // Subscribers read the record id from id, so df_id is copied over it.
                item.setId(item.getDf_id());
                item.setDoctorId(doctorId);
                results.add(item);
            }
            return results;
        }else{
            return null;
        }
    }

    /**
     * Uses the first row with the same rule as fetchHealthFileDetail: modifyData is parsed when
     * present, otherwise data. An empty detail is posted when there are no rows.
     */
    public void fetchHzHealthDetail(String patientId) {
        HomeSignApiClient.getInstance()
                .queryHzHealthDetail(patientId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new WebSuccessAction<ResponseData>() {
                            @Override
                            public void onSuccess(ResponseData responseData) {
                                HealthFileDetail detail = new HealthFileDetail();
                                if (responseData.getRows() != null) {
                                    List<Object> rows =  responseData.getRows();
                                    if(rows != null && rows.size() > 0) {
                                        Map<String, String> item = (Map<String, String>) rows.get(0);
                                        String modifyData = item.get("modifyData");
                                        String data = StringUtil.isNull(modifyData)?item.get("data"):modifyData;
                                        detail = JsonUtil.fromJson(data, HealthFileDetail.class);
                                    }
                                }
                                EventBusUtil.sendEvent("GET_HZ_HEALTH_DETAIL", detail);
                            }
                        }, new WebFailAction("GET_HZ_HEALTH_DETAIL"));
    }

    /**
     * The response map is re-parsed into a DwellerJD; null is posted without a map.
     */
    public void fetchFileAndFwType(String phone) {
        HomeSignApiClient.getInstance().queryPatientFile(phone).subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        DwellerJD dwellerJD = null;
                        if (responseData.getMap() != null) {
                            dwellerJD = JsonUtil.fromJson(JsonUtil.toJson(responseData.getMap()), DwellerJD.class);
                        }
                        EventBusUtil.sendEvent("find_file_and_fw_type", dwellerJD);
                    }
                }, new WebFailAction("find_file_and_fw_type"));
    }

    /**
     * Sends the type, opinion and detail together; success posts 'SAVE_FILE' with no payload.
     */
    public void saveHealthFile(String type, String opinion, HealthFileDetail data) {
        HomeSignApiClient.getInstance()
                .uploadHealthFile(type, opinion, data)
                .subscribeOn(Schedulers.io())
                .subscribe(new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        EventBusUtil.sendEvent("SAVE_FILE");
                    }
                }, new WebFailAction("SAVE_FILE"));
    }

    /**
     * Success posts 'UPLOAD_HEALTH_FILE' with no payload.
     */
    public void uploadHealthFile(final HealthFileDetail obj) {
        HomeSignApiClient.getInstance()
                .updateHealthFile(obj)
                .subscribeOn(Schedulers.io())
                .subscribe(new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        EventBusUtil.sendEvent("UPLOAD_HEALTH_FILE");
                    }
                }, new WebFailAction("UPLOAD_HEALTH_FILE"));
    }

    /**
     * Rows are re-parsed into ServerMeal objects; with no rows an empty list is posted.
     */
    public void fetchServerMeals() {
        HomeSignApiClient.getInstance().queryServiceList().subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<ServerMeal> data = new ArrayList<>();
                        if (responseData.getRows() != null) {
                            data = JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<ServerMeal>>() {});
                        }
                        EventBusUtil.sendEvent("FIND_SERVER_MEAL", data);
                    }
                }, new WebFailAction("FIND_SERVER_MEAL"));

    }

    /**
     * Requests the ukey conversion rule. Success with a non-null entity installs it through
     * updateUkeySource, which converts the cached user, and 'GET_AUTHORIZATION_RULE' is posted in
     * either case. Failure falls back as below.
     */
    public void fetchAuthorizationRule() {
        FamilyApiClient.getInstance()
                .getData()
                .subscribeOn(Schedulers.io())
                .subscribe(new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // The entity is cast to a String; a null entity keeps the previous rule
                        // and leaves ukeySource unchanged.
                        String urlenUkey = (String) responseData.getEntity();
                        if(urlenUkey!=null) {
                            updateUkeySource(urlenUkey);
                        }
                        EventBusUtil.sendEvent("GET_AUTHORIZATION_RULE");
                    }
                }, new WebFailAction("GET_AUTHORIZATION_RULE"){
                    // Overrides the failure callback so a rule is installed even when the request
                    // fails. super.call runs first, so the usual failure handling for this key
                    // still happens.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // 请求失败时使用本地缓存的规则，没有则用默认值
                        String dcomid = "242884817";
                        // The same constant serves as the prefs key and as the fallback value. The
                        // saved rule, if any, takes priority over the constant.
                        String urlenUkeySource = SpHelper.getInstance().get("242884817", null);
                        if(urlenUkeySource != null){
                            dcomid = urlenUkeySource;
                        }
                        // Goes through updateUkeySource, which saves the chosen rule back under
                        // the same key and runs refreshUkey with a non-null rule, so no new
                        // request is started.
                        AppDataManager.getInstance().updateUkeySource(dcomid);
                    }
                });
    }

    /**
     * Each row map becomes a HealthEducation, posted as 'HOME_DOCTOR_SIGN_POLICY'.
     */
    public void fetchHomeDoctorSignPolicy(){
        HomeSignApiClient.getInstance().querySignPolicy().subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<HealthEducation> data = new ArrayList<>();
                        if (responseData.getRows() != null) {
                            List<Object> tem = responseData.getRows();
                            for(Object item:tem) {
                                Map<String, String> map = (Map<String, String>) item;
                                HealthEducation education = new HealthEducation();
                                BeanUtils.populateBean(map, education);
                                data.add(education);
                            }
                        }
                        EventBusUtil.sendEvent("HOME_DOCTOR_SIGN_POLICY", data);
                    }
                }, new WebFailAction("HOME_DOCTOR_SIGN_POLICY"));
    }

    /**
     * The response map is re-parsed into a SignStatus and posted as 'get_sign_status'.
     */
    public void fetchSignStatus(String idNo) {
        HomeSignApiClient.getInstance().querySignStatus(idNo).subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        SignStatus data = JsonUtil.fromJson(JsonUtil.toJson(responseData.getMap()), SignStatus.class);
                        EventBusUtil.sendEvent("get_sign_status", data);
                    }
                }, new WebFailAction("get_sign_status"));
    }

    /**
     * Parses the map into the same SignStatus type as fetchSignStatus but posts under
     * 'send_tv_user_login'.
     */
    public void sendTvUserLogin(String idNo, String patientId){
        HomeSignApiClient.getInstance().tvUserLogin(idNo, patientId).subscribeOn(Schedulers.io()).subscribe(new WebSuccessAction<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                SignStatus data = JsonUtil.fromJson(JsonUtil.toJson(responseData.getMap()), SignStatus.class);
                EventBusUtil.sendEvent("send_tv_user_login", data);
            }
        }, new WebFailAction("send_tv_user_login"));
    }

    public void checkSignAgreement(String idcard, String name, String mobilePhone) {
        HomeSignApiClient.getInstance()
                .queryAgreement(idcard, name, mobilePhone).subscribeOn(Schedulers.io()).subscribe(new WebSuccessAction<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                String str = responseData.getMsg();
                // A null or empty message posts nothing, so a success without a message raises no
                // event for subscribers.
                if(!StringUtil.isNull(str))
                    EventBusUtil.sendEvent("CHECK_SIGN_AGREEMENT", str);
            }
        }, new WebFailAction("CHECK_SIGN_AGREEMENT"));
    }

    /**
     * Each row map fills a DoctorTeamInfo. The nested 'drList' is then re-parsed into typed
     * DoctorInfo objects, because the map holds it as an untyped list.
     */
    public void fetchDoctorTeams(String idNo) {
        HomeSignApiClient.getInstance().querySignDoctorTeam(idNo).subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<DoctorTeamInfo> data = new ArrayList<>();
                        if (responseData.getRows() != null) {
                            List<Object> records = responseData.getRows();
                            for (Object item : records) {
                                Map map = (Map) item;
                                DoctorTeamInfo info = new DoctorTeamInfo();
                                BeanUtils.populateBean(map, info);
                                // The cast is unchecked; the JSON round trip below is what turns
                                // the entries into DoctorInfo objects.
                                List<DoctorInfo> drList = (List<DoctorInfo>) map.get("drList");
                                if (drList != null) {
                                    info.setDrList(JsonUtil.fromJsonWithType(JsonUtil.toJson(drList), new TypeReference<ArrayList<DoctorInfo>>() {
                                    }));
                                }
                                data.add(info);
                            }
                        }
                        EventBusUtil.sendEvent("CHECK_DOCTOR_TEAM", data);
                    }
                }, new WebFailAction("CHECK_DOCTOR_TEAM"));
    }

    /**
     * Rows are re-parsed into DoctorCommunity objects; with no rows an empty list is posted.
     */
    public void fetchDoctorCommunities(String teamId){
        HomeSignApiClient.getInstance().queryCommunities(teamId).subscribeOn(Schedulers.io()).subscribe(new WebSuccessAction<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                List<DoctorCommunity> data = new ArrayList<>();
                if (responseData.getRows() != null) {
                    data = JsonUtil.fromJsonWithType(JsonUtil.toJson(responseData.getRows()), new TypeReference<List<DoctorCommunity>>() {
                    });
                }
                EventBusUtil.sendEvent("CHECK_COMMUNITY", data);
            }
        }, new WebFailAction("CHECK_COMMUNITY"));
    }

    /**
     * The vo fills a DoctorDetailedInfo. Its 'serveList' entries are rebuilt as ServerMeal
     * objects, each with its 'groupList' re-parsed into ServerMealGroup objects.
     */
    public void fetchDoctorDetailedInfo(String teamId, String orgId) {
        HomeSignApiClient.getInstance().queryDoctorDetailedInfo(teamId, orgId).subscribeOn(Schedulers.io()).subscribe(
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        DoctorDetailedInfo data = new DoctorDetailedInfo();
                        Map vo = (Map) responseData.getVo();
                        BeanUtils.populateBean((Map)responseData.getVo(), data);
                        List<Map<String, Object>> serveList = (List<Map<String, Object>>) vo.get("serveList");
                        ArrayList<ServerMeal> serverMeals = new ArrayList<>();
                        if (serveList != null){
                            for (Map<String, Object> item : serveList) {
                                ServerMeal meal = new ServerMeal();
                                BeanUtils.populateBean(item, meal);
                                // A meal without 'groupList' is added with its group list left
                                // unset.
                                List<?> groupList = (List<?>) item.get("groupList");
                                if (groupList != null)
                                    meal.setGroupList(JsonUtil.fromJsonWithType(JsonUtil.toJson(groupList), new TypeReference<ArrayList<ServerMealGroup>>(){}));
                                serverMeals.add(meal);
                            }
                            // The serve list is set only when the vo has one, so the detail
                            // otherwise keeps whatever BeanUtils copied for that field.
                            data.setServeList(serverMeals);
                        }
                        EventBusUtil.sendEvent("CHECK_DOCTOR_DETAILED_INFO", data);
                    }
                }, new WebFailAction("CHECK_DOCTOR_DETAILED_INFO"));
    }

    /**
     * Each row fills a SignForm, whose nested 'serveList' and 'groupList' are rebuilt the same way
     * as in fetchDoctorDetailedInfo. The forms are posted as 'CHECK_SIGN_FORM_INFO'.
     */
    public void fetchSignForms(String arg, String argType){
        HomeSignApiClient.getInstance().querySignForms(arg, argType).subscribeOn(Schedulers.io()).subscribe(new WebSuccessAction<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                List<SignForm> data = new ArrayList<>();
                List<?> list = responseData.getRows();
                for (Object content : list) {
                    SignForm form = new SignForm();
                    Map map = (Map) content;
                    BeanUtils.populateBean(map, form);
                    List<Map<String, Object>> serveList = (List<Map<String, Object>>) map.get("serveList");
                    ArrayList<ServerMeal> serverMeals = new ArrayList<>();
                    if (serveList != null) {
                        for (Map<String, Object> item : serveList) {
                            ServerMeal meal = new ServerMeal();
                            BeanUtils.populateBean(item, meal);
                            List<?> groupList = (List<?>) item.get("groupList");
                            if (groupList != null)
                                meal.setGroupList(JsonUtil.fromJsonWithType(JsonUtil.toJson(groupList), new TypeReference<ArrayList<ServerMealGroup>>() {
                                }));
                            serverMeals.add(meal);
                        }
                        form.setServeList(serverMeals);
                    }
                    data.add(form);
                }
                EventBusUtil.sendEvent("CHECK_SIGN_FORM_INFO", data);
            }
        }, new WebFailAction("CHECK_SIGN_FORM_INFO"));

    }
    /**
     * Success posts 'CANCEL_SIGN_FORM' with no payload.
     */
    public void cancelSignForm(String arg, String argType){
        HomeSignApiClient.getInstance().cancelSignForm(arg, argType).subscribeOn(Schedulers.io()).subscribe(new WebSuccessAction<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                EventBusUtil.sendEvent("CANCEL_SIGN_FORM");
            }
        }, new WebFailAction("CANCEL_SIGN_FORM"));
    }

    /**
     * The vo is re-parsed into an EHCCResponse; null is posted when it is absent.
     */
    public void fetchEhccState(String idno){
        HomeSignApiClient.getInstance().queryExtUser(idno).subscribeOn(Schedulers.io()).subscribe(new WebSuccessAction<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                EHCCResponse data = null;
                Object vo = responseData.getVo();
                if(vo != null){
                    data = JsonUtil.fromJson(JsonUtil.toJson(vo), EHCCResponse.class);
                }
                EventBusUtil.sendEvent("GET_EHCC_STATE", data);
            }
        }, new WebFailAction("GET_EHCC_STATE"));
    }

    /**
     * Same parsing and type as fetchEhccState, posted under 'GET_EHCC_PEOPLE_INFO'.
     */
    public void fetchEhccPeopleInfo(String idno) {
        HomeSignApiClient.getInstance().queryExtUserInfo(idno).subscribeOn(Schedulers.io()).subscribe(new WebSuccessAction<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                EHCCResponse data = null;
                Object vo = responseData.getVo();
                if(vo != null){
                    data = JsonUtil.fromJson(JsonUtil.toJson(vo),EHCCResponse.class);
                }
                EventBusUtil.sendEvent("GET_EHCC_PEOPLE_INFO", data);
            }
        }, new WebFailAction("GET_EHCC_PEOPLE_INFO"));
    }

    /**
     * The vo is re-parsed into a FormularyInterventionH5; null is posted when it is absent.
     */
    public void fetchPrescriptionNotice(){
        HomeSignApiClient.getInstance().queryPrescriptionNotice().subscribeOn(Schedulers.io()).subscribe(new WebSuccessAction<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                FormularyInterventionH5 data = null;
                Object vo = responseData.getVo();
                if(vo != null){
                    data = JsonUtil.fromJson(JsonUtil.toJson(vo), FormularyInterventionH5.class);
                }
                EventBusUtil.sendEvent("FIND_PRESCRIPTION_NOTICE", data);
            }
        }, new WebFailAction("FIND_PRESCRIPTION_NOTICE"));
    }

    public void fetchSignInfo(String patientId){
        HomeSignApiClient.getInstance().querySignInfo(patientId).subscribeOn(Schedulers.io()).subscribe(// 查询某个患者的签约信息
                new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // When a vo is present, its sign ids are copied onto the facade's current
                        // user so later requests can read them; the SignInfo itself is not posted.
                        SignInfo signInfo = new SignInfo();
                        Object vo = responseData.getVo();
                        if(vo != null){
                            Gson gson = new Gson();
                            signInfo = gson.fromJson(gson.toJson(vo), SignInfo.class);
                            LoginUser user = HomeSignFacade.getInstance().getLoginUser();
                            user.setSignFormId(signInfo.getId());
                            user.setSignDrId(signInfo.getSignDrId());
                            user.setSignHospId(signInfo.getSignHospId());
                            user.setSignTeamId(signInfo.getSignTeamId());
                        }
                        // The event is posted only when the response has a map, carrying it as a
                        // QuestionUrl; without one, success raises no event.
                        Object url = responseData.getMap();
                        if(url != null){
                            Gson gson = new Gson();
                            String json = gson.toJson(url);
                            QuestionUrl data = new QuestionUrl();
                            data = gson.fromJson(json, QuestionUrl.class);
                            EventBusUtil.sendEvent("get_sign_info", data);
                        }
                    }
                }, new WebFailAction("get_sign_info")
        );
    }
}
