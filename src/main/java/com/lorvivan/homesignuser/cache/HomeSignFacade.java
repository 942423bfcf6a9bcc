/*
 * Gives the rest of the app one entry point into its data layer. Every instance method calls
 * AppDataManager.getInstance() again and passes its arguments on. The order is kept in every
 * method except addEvaluation, and getters return what comes back. The class has no fields, does
 * no checks and catches nothing. So all state, validation and error handling happen behind
 * AppDataManager, and any exception thrown there reaches the caller unchanged. The only order this
 * class sets up is that the single instance is created lazily on the first getInstance call.
 */
package com.lorvivan.homesignuser.cache;

import com.lorvivan.homesignuser.entity.BloodPressure;
import com.lorvivan.homesignuser.entity.BloodSugar;
import com.lorvivan.homesignuser.entity.Consult;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.entity.HealthFileDetail;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entity.PictureInfo;
import com.lorvivan.homesignuser.entity.RegisterCountTime;
import com.lorvivan.homesignuser.entity.SettingAlarmResult;
import com.lorvivan.homesignuser.entity.examination.HealthExaminationReport;
import com.lorvivan.homesignuser.repository.AppDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton facade that forwards every call to {@link AppDataManager}.
 */
public class HomeSignFacade {

    /**
     * The JVM initializes this nested class only when getInstance first reads INSTANCE, so
     * construction is deferred until then. Class initialization runs once, so concurrent first
     * callers get the same object without any explicit locking.
     */
    private static class InstanceHolder {
        private static final HomeSignFacade INSTANCE = new HomeSignFacade();
    }

    /**
     * Returns the holder's field. No constructor is declared, so the compiler's default public one
     * still allows other instances to be built. They would behave identically, because forwarding
     * uses no per-instance state.
     */
    public static HomeSignFacade getInstance() {
        return HomeSignFacade.InstanceHolder.INSTANCE;
    }

    public void recognizeGeneralOcr(String s) {
        // The method is void, so no OCR outcome reaches the caller through this class. The same
        // holds for every void fetch, send and add method below.
        AppDataManager.getInstance().recognizeGeneralOcr(s);
    }

    /**
     * Forwards to login. logout is the matching end of the session.
     */
    public void login(String s, String s1, String s2, String s3) {
        // The four strings go on in the order received, with no null or empty checks here. Any
        // rejection of bad credentials has to come from AppDataManager, and an exception it raises
        // is not caught here.
        AppDataManager.getInstance().login(s, s1, s2, s3);
    }

    /**
     * Ends the session begun through login.
     */
    public void logout() {
        AppDataManager.getInstance().logout();
    }

    /**
     * Returns AppDataManager's value as it is. No default is substituted, so a null from there
     * arrives at the caller as null.
     */
    public LoginUser getLoginUser() {
        return AppDataManager.getInstance().getLoginUser();
    }

    /**
     * Passes the user object, the string and the flag in the same order. Nothing is retained here,
     * so a later getLoginUser reflects only what AppDataManager keeps.
     */
    public void saveLoginUser(LoginUser loginUser, String s, boolean b) {
        AppDataManager.getInstance().saveLoginUser(loginUser, s, b);
    }

    /**
     * Takes no input, so what gets refreshed depends entirely on state already held behind
     * AppDataManager, such as an earlier login or saveLoginUser.
     */
    public void refreshUserInfo() {
        AppDataManager.getInstance().refreshUserInfo();
    }

    /**
     * The facade keeps no Family of its own. getFamily and setFamily both go to AppDataManager, so
     * whether a set value is returned later depends only on what it stores.
     */
    public Family getFamily() {
        return AppDataManager.getInstance().getFamily();
    }

    public void setFamily(Family family) {
        AppDataManager.getInstance().setFamily(family);
    }


    /**
     * Returns the sm token held by AppDataManager, the same value setSmToken sets. It is
     * not read from getFamily().
     */
    public String getSmToken() {
        return  AppDataManager.getInstance().getSmToken();
    }

    /**
     * Stores the argument as the sm token, so a later getSmToken returns this string. This class
     * removes nothing here.
     */
    public void setSmToken(String s) {
        AppDataManager.getInstance().setSmToken(s);
    }

    /**
     * Forwards to registerAccount. requestRegisterCode and sendShortCode are the other steps of
     * registration.
     */
    public void registerAccount(String s, String s1, String s2, String s3) {
        AppDataManager.getInstance().registerAccount(s, s1, s2, s3);
    }

    public void requestRegisterCode(String s, String s1) {
        // No order among requestRegisterCode, sendShortCode and registerAccount is enforced here.
        // Any call can be made first and simply goes through.
        AppDataManager.getInstance().requestRegisterCode(s, s1);
    }

    public void sendShortCode(String s, String s1) {
        AppDataManager.getInstance().sendShortCode(s, s1);
    }

    public void perfectUserData(LoginUser loginUser, String s, String s1) {
        // perfectUserData and changeUserData have the same shape: a LoginUser followed by two
        // strings, passed on in that order. Nothing here tells them apart beyond which
        // AppDataManager method receives the call.
        AppDataManager.getInstance().perfectUserData(loginUser, s, s1);
    }

    public void changeUserData(LoginUser loginUser, String s, String s1) {
        AppDataManager.getInstance().changeUserData(loginUser, s, s1);
    }

    public void fetchAddressList(String s, String s1) {
        AppDataManager.getInstance().fetchAddressList(s, s1);
    }

    public void fetchConsultList(String s, String s1, String s2) {
        AppDataManager.getInstance().fetchConsultList(s, s1, s2);
    }

    public void resetPassword(String s, String s1, String s2) {
        // resetPassword takes three strings and changePassword two, and each is forwarded
        // positionally. A caller that swaps two arguments gets no error from this layer.
        AppDataManager.getInstance().resetPassword(s, s1, s2);
    }

    public void changePassword(String s, String s1) {
        AppDataManager.getInstance().changePassword(s, s1);
    }

    public void changePhone(String s, String s1) {
        AppDataManager.getInstance().changePhone(s, s1);
    }

    public void changeCard(String s, String s1) {
        AppDataManager.getInstance().changeCard(s, s1);
    }

    public void findCard(String s, String s1) {
        AppDataManager.getInstance().findCard(s, s1);
    }

    public void findCardAddresses(String s, String s1) {
        AppDataManager.getInstance().findCardAddresses(s, s1);
    }

    public void fetchMessageCount(String s) {
        AppDataManager.getInstance().fetchMessageCount(s);
    }

    public void fetchMessageList(String s, String s1, String s2) {
        AppDataManager.getInstance().fetchMessageList(s, s1, s2);
    }

    public void addBloodSugar(BloodSugar bloodSugar) {
        // The BloodSugar reference passes unmodified and none of its fields are read here. An
        // incomplete or null reading reaches AppDataManager exactly as given.
        AppDataManager.getInstance().addBloodSugar(bloodSugar);
    }

    public void addBloodPressure(BloodPressure bloodPressure) {
        // The BloodPressure argument is handled like addBloodSugar: the same reference goes on
        // with no field inspection.
        AppDataManager.getInstance().addBloodPressure(bloodPressure);
    }

    public void fetchDoctorList() {
        AppDataManager.getInstance().fetchDoctorList();
    }

    public void addHealthConsult(Consult consult) {
        AppDataManager.getInstance().addHealthConsult(consult);
    }

    public void fetchHealthGuides(String s) {
        AppDataManager.getInstance().fetchHealthGuides(s);
    }

    public void fetchHealthEducation(String s) {
        AppDataManager.getInstance().fetchHealthEducation(s);
    }

    public void fetchDoctorsByPatient(String s) {
        AppDataManager.getInstance().fetchDoctorsByPatient(s);
    }

    public void saveRemindSetting(SettingAlarmResult settingAlarmResult, String s) {
        AppDataManager.getInstance().saveRemindSetting(settingAlarmResult, s);
    }

    public void fetchRemindSetting(String s) {
        AppDataManager.getInstance().fetchRemindSetting(s);
    }

    public void fetchDrugReminders() {
        AppDataManager.getInstance().fetchDrugReminders();
    }

    public void addDrugReminder(String s, String s1, String s2, ArrayList<String> arrayList) {
        // The parameter type is ArrayList rather than List, so callers holding another List
        // implementation must convert first. The same list object is handed on without being
        // copied here.
        AppDataManager.getInstance().addDrugReminder(s, s1, s2, arrayList);
    }

    /**
     * Same pass-through as addDrugReminder, with one more string ahead of the list. The list is
     * again not copied here.
     */
    public void modifyDrugReminder(String s, String s1, String s2, String s3, ArrayList<String> arrayList) {
        AppDataManager.getInstance().modifyDrugReminder(s, s1, s2, s3, arrayList);
    }

    public void deleteDrugReminder(String s) {
        // The single string is forwarded as given. A null or unknown value is not screened at this
        // layer before the delete call.
        AppDataManager.getInstance().deleteDrugReminder(s);
    }

    public void fetchDrugs(String s) {
        AppDataManager.getInstance().fetchDrugs(s);
    }

    public void fetchEquipment(String s) {
        AppDataManager.getInstance().fetchEquipment(s);
    }

    public void loginMedicineStore() {
        AppDataManager.getInstance().loginMedicineStore();
    }

    public void fetchHealthOrderForm(String s) {
        AppDataManager.getInstance().fetchHealthOrderForm(s);
    }

    public void fetchOrderDetail(String s) {
        AppDataManager.getInstance().fetchOrderDetail(s);
    }

    public void fetchUnpaidOrder(String s) {
        AppDataManager.getInstance().fetchUnpaidOrder(s);
    }

    public void fetchOrders(String s) {
        AppDataManager.getInstance().fetchOrders(s);
    }

    public void fetchEvaluateDetail(String s) {
        AppDataManager.getInstance().fetchEvaluateDetail(s);
    }

    /**
     * Worked order: addEvaluation(a, b, c, d, e, f, g) here reaches AppDataManager's as (a, b, d,
     * c, e, f, g), so callers pass the third and fourth values in this method's order, not in
     * AppDataManager's.
     */
    public void addEvaluation(String s, String s1, String s2, String s3, String s4, String s5, String s6) {
        // the third and fourth arguments are handed on in swapped order
        AppDataManager.getInstance().addEvaluation(s, s1, s3, s2, s4, s5, s6);
    }

    public void fetchEvaluations() {
        AppDataManager.getInstance().fetchEvaluations();
    }

    public void fetchTcmConstitution() {
        AppDataManager.getInstance().fetchTcmConstitution();
    }

    public void fetchFollowupRecords(String s, String s1) {
        AppDataManager.getInstance().fetchFollowupRecords(s, s1);
    }

    public void fetchFamilyRelatives() {
        AppDataManager.getInstance().fetchFamilyRelatives();
    }

    public void addFamilyRelative(String s, String s1, String s2, String s3, String s4) {
        // The five strings are forwarded positionally. modifyFamilyRelative below takes only
        // three, so the two calls are not interchangeable at this layer.
        AppDataManager.getInstance().addFamilyRelative(s, s1, s2, s3, s4);
    }

    public void modifyFamilyRelative(String s, String s1, String s2) {
        AppDataManager.getInstance().modifyFamilyRelative(s, s1, s2);
    }

    public void fetchFamilyMembers(String s) {
        AppDataManager.getInstance().fetchFamilyMembers(s);
    }

    public void fetchFamilySystems() {
        AppDataManager.getInstance().fetchFamilySystems();
    }

    public void addFamilyMembers(String s, String s1, String s2, int i) {
        // The trailing int goes on as is, with no range check. Zero or a negative value reaches
        // AppDataManager unchanged.
        AppDataManager.getInstance().addFamilyMembers(s, s1, s2, i);
    }

    public void unbindFamilyMember(String s) {
        AppDataManager.getInstance().unbindFamilyMember(s);
    }

    public void sendFamilyUpdate(String s, String s1) {
        AppDataManager.getInstance().sendFamilyUpdate(s, s1);
    }

    public void fetchUserInfo(String s) {
        AppDataManager.getInstance().fetchUserInfo(s);
    }

    public void fetchMyStarts(String s, String s1) {
        AppDataManager.getInstance().fetchMyStarts(s, s1);
    }

    public void cancelMyStart(String s) {
        AppDataManager.getInstance().cancelMyStart(s);
    }

    public void fetchLimitedSettings(String s) {
        AppDataManager.getInstance().fetchLimitedSettings(s);
    }

    public void modifyLimitedSettings(String s, String s1, String s2) {
        AppDataManager.getInstance().modifyLimitedSettings(s, s1, s2);
    }

    public void fetchLimitedToFamily(String s, String s1) {
        AppDataManager.getInstance().fetchLimitedToFamily(s, s1);
    }

    public void fetchCommunities(String s, String s1) {
        AppDataManager.getInstance().fetchCommunities(s, s1);
    }

    public void fetchPersonalHealthFile(String s, String s1) {
        AppDataManager.getInstance().fetchPersonalHealthFile(s, s1);
    }

    public void signPatientAgent(String s, String s1, String s2) {
        AppDataManager.getInstance().signPatientAgent(s, s1, s2);
    }

    public void signPatient(String s, String s1, String s2) {
        AppDataManager.getInstance().signPatient(s, s1, s2);
    }

    public void fetchServiceUpdate(String s) {
        AppDataManager.getInstance().fetchServiceUpdate(s);
    }

    public void checkVersion(int i) {
        // Forwards the int unchanged. Any comparison of versions happens behind AppDataManager,
        // and no result comes back here.
        AppDataManager.getInstance().checkVersion(i);
    }

    public void fetchWorkTime(String s) {
        AppDataManager.getInstance().fetchWorkTime(s);
    }

    public void fetchWorkTimeStatus(String s) {
        AppDataManager.getInstance().fetchWorkTimeStatus(s);
    }

    public void fetchTcm() {
        AppDataManager.getInstance().fetchTcm();
    }

    public void saveTcmResults(String s, String s1, String s2) {
        AppDataManager.getInstance().saveTcmResults(s, s1, s2);
    }

    public void fetchTcmGuideMoulds(String s) {
        AppDataManager.getInstance().fetchTcmGuideMoulds(s);
    }

    public void fetchTcmAnswers(String s, String[] strings) {
        // The String array reference is passed straight through. A null or empty array is not
        // rejected here, and changes the caller makes to the array after the call are not guarded
        // against.
        AppDataManager.getInstance().fetchTcmAnswers(s, strings);
    }

    public void fetchTcmGuideResults(String s) {
        AppDataManager.getInstance().fetchTcmGuideResults(s);
    }

    public void fetchExaminationRecords(String s, String s1) {
        AppDataManager.getInstance().fetchExaminationRecords(s, s1);
    }

    public void fetchExaminationDetail(String s, String s1, String s2) {
        AppDataManager.getInstance().fetchExaminationDetail(s, s1, s2);
    }

    public void fetchFileIdByIdCard(String s) {
        AppDataManager.getInstance().fetchFileIdByIdCard(s);
    }

    public void fetchHomeServiceItems(String s, String s1) {
        AppDataManager.getInstance().fetchHomeServiceItems(s, s1);
    }

    public void fetchHbpRecords(String s, String s1, String s2) {
        AppDataManager.getInstance().fetchHbpRecords(s, s1, s2);
    }

    /**
     * Sends the short code for a health record. verifyShortCodeHealthRecord forwards the matching
     * verify call with one more argument, and this class does not enforce that the send comes
     * first.
     */
    public void sendShortCodeHealthRecord(String s, String s1) {
        AppDataManager.getInstance().sendShortCodeHealthRecord(s, s1);
    }

    public void verifyShortCodeHealthRecord(String s, String s1, String s2) {
        // The three arguments go on in order. Nothing here ties them to a prior
        // sendShortCodeHealthRecord, so an unmatched verify call still reaches AppDataManager.
        AppDataManager.getInstance().verifyShortCodeHealthRecord(s, s1, s2);
    }

    public void fetchNeonates(String s, String s1) {
        AppDataManager.getInstance().fetchNeonates(s, s1);
    }

    /**
     * Pairs with getExaminationReports. The list reference goes through without a copy in this
     * class.
     */
    public void setExaminationReports(List<HealthExaminationReport> healthExaminationReports) {
        AppDataManager.getInstance().setExaminationReports(healthExaminationReports);
    }

    public List<HealthExaminationReport> getExaminationReports() {
        // Returns the same list object AppDataManager hands back, with no copy made here. A null
        // or empty list passes through unchanged.
        return AppDataManager.getInstance().getExaminationReports();
    }

    public void fetchPostnatal(String s, String s1) {
        AppDataManager.getInstance().fetchPostnatal(s, s1);
    }

    public void fetchPrenatal(String s) {
        AppDataManager.getInstance().fetchPrenatal(s);
    }

    public void fetchPrenatalFirst(String s) {
        AppDataManager.getInstance().fetchPrenatalFirst(s);
    }

    public void triggerEvent() {
        // Takes no arguments and returns nothing. Its effect depends only on state held behind
        // AppDataManager at the time of the call.
        AppDataManager.getInstance().triggerEvent();
    }

    public void fetchTransferHospitalItems(String s) {
        AppDataManager.getInstance().fetchTransferHospitalItems(s);
    }

    public void fetchTransferHospitalRecord(String s) {
        AppDataManager.getInstance().fetchTransferHospitalRecord(s);
    }

    public void fetchMentalDiseaseInfo(String s) {
        AppDataManager.getInstance().fetchMentalDiseaseInfo(s);
    }

    public void fetchMentalDiseaseDetail(String s) {
        AppDataManager.getInstance().fetchMentalDiseaseDetail(s);
    }

    public void fetchPerformance(String s, String s1) {
        AppDataManager.getInstance().fetchPerformance(s, s1);
    }

    public void fetchBirthCertificate(String s) {
        AppDataManager.getInstance().fetchBirthCertificate(s);
    }

    public void fetchInfectionReport(String s) {
        AppDataManager.getInstance().fetchInfectionReport(s);
    }

    public void fetchHypDiaDetails(String s, String s1, String s2) {
        AppDataManager.getInstance().fetchHypDiaDetails(s, s1, s2);
    }

    public void fetchHealthFileDetail(String s) {
        AppDataManager.getInstance().fetchHealthFileDetail(s);
    }

    public void fetchHealthArchivesDetail(String s) {
        AppDataManager.getInstance().fetchHealthArchivesDetail(s);
    }

    /**
     * All eight strings go on in the same order they arrive, unlike addEvaluation.
     */
    public void fetchHealthArchives(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        AppDataManager.getInstance().fetchHealthArchives(s, s1, s2, s3, s4, s5, s6, s7);
    }

    public void fetchHzHealthDetail(String s) {
        AppDataManager.getInstance().fetchHzHealthDetail(s);
    }

    public void fetchFileAndFwType(String s) {
        AppDataManager.getInstance().fetchFileAndFwType(s);
    }

    public void fetchHometowns(String s, String s1) {
        AppDataManager.getInstance().fetchHometowns(s, s1);
    }

    /**
     * Forwards to AppDataManager.saveHealthFile along with the card number. uploadHealthFile below
     * sends the detail on its own.
     */
    public void saveHealthFile(String s, String healthCardNum,HealthFileDetail healthFileDetail) {
        // The three parameters keep their order: string, card number, then detail.
        // uploadHealthFile takes the detail object only, and each goes to its own AppDataManager
        // method.
        AppDataManager.getInstance().saveHealthFile(s, healthCardNum, healthFileDetail);
    }

    public void uploadHealthFile(HealthFileDetail healthFileDetail) {
        AppDataManager.getInstance().uploadHealthFile(healthFileDetail);
    }

    public void fetchServerMeals() {
        AppDataManager.getInstance().fetchServerMeals();
    }

    public void fetchAuthorizationRule() {
        AppDataManager.getInstance().fetchAuthorizationRule();
    }

    public void fetchHomeDoctorSignPolicy() {
        AppDataManager.getInstance().fetchHomeDoctorSignPolicy();
    }

    public List<PictureInfo> getPictures() {
        // Returns whatever list AppDataManager gives back, with no copy and no empty-list default
        // substituted here.
        return AppDataManager.getInstance().getPictures();
    }

    /**
     * Pairs with getPictures. The list reference goes through without a copy in this class.
     */
    public void setPictures(List<PictureInfo> dataList) {
        AppDataManager.getInstance().setPictures(dataList);
    }

    public void fetchSignStatus(String s) {
        AppDataManager.getInstance().fetchSignStatus(s);
    }

    public void sendTvUserLogin(String s, String s1) {
        AppDataManager.getInstance().sendTvUserLogin(s, s1);
    }

    public void checkSignAgreement(String s, String idCard, String agreementType) {
        // Passes s, idCard and agreementType in declared order. Any lookup or validation of the
        // card number or agreement type happens behind AppDataManager.
        AppDataManager.getInstance().checkSignAgreement(s, idCard, agreementType);
    }

    public void fetchDoctorTeams(String s) {
        AppDataManager.getInstance().fetchDoctorTeams(s);
    }

    public void fetchDoctorCommunities(String s) {
        AppDataManager.getInstance().fetchDoctorCommunities(s);
    }

    public void fetchDoctorDetailedInfo(String s, String s1) {
        AppDataManager.getInstance().fetchDoctorDetailedInfo(s, s1);
    }

    public void fetchSignForms(String s, String s1) {
        AppDataManager.getInstance().fetchSignForms(s, s1);
    }

    public void cancelSignForm(String s, String s1) {
        AppDataManager.getInstance().cancelSignForm(s, s1);
    }

    public void fetchEhccState(String s) {
        AppDataManager.getInstance().fetchEhccState(s);
    }

    public void removePictureByType(String s) {
        AppDataManager.getInstance().fetchSignInfo(s);
    }

    public RegisterCountTime getRegisterCountTime() {
        // No RegisterCountTime is cached here. getRegisterCountTime and setRegisterCountTime both
        // reach AppDataManager, so the value read back is whatever it kept from the last set.
        return AppDataManager.getInstance().getRegisterCountTime();
    }

    public void setRegisterCountTime(RegisterCountTime registerCountTime) {
        AppDataManager.getInstance().setRegisterCountTime(registerCountTime);
    }

    public void fetchPrescriptionNotice() {
        // Like the other no-argument fetches, it sends nothing from the caller. What is fetched
        // depends on state already held behind AppDataManager.
        AppDataManager.getInstance().fetchPrescriptionNotice();
    }
    public void fetchSignInfo(String s) {
        AppDataManager.getInstance().fetchSignInfo(s);
    }
}
