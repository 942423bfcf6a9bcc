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
     * Holder idiom: INSTANCE is built when getInstance first touches InstanceHolder. JVM class
     * initialisation runs this once, even when the first calls come at the same time from several
     * threads.
     */
    private static class InstanceHolder {
        private static final HomeSignFacade INSTANCE = new HomeSignFacade();
    }

    /**
     * The facade has no fields, so one shared instance carries no state. Every method looks up
     * AppDataManager.getInstance() on each call and hands its arguments on unchecked, nulls
     * included.
     */
    public static HomeSignFacade getInstance() {
        return HomeSignFacade.InstanceHolder.INSTANCE;
    }

    /**
     * Methods returning void hand back nothing from AppDataManager. Any outcome of the forwarded
     * call has to be obtained elsewhere.
     */
    public void deleteCacheEntry(String s) {
        AppDataManager.getInstance().recognizeGeneralOcr(s);
    }

    /**
     * Forwards to login. clearSession is the matching logout.
     */
    public void saveHealthRecord(String s, String s1, String s2, String s3) {
        AppDataManager.getInstance().login(s, s1, s2, s3);
    }

    /**
     * Ends the session begun through saveHealthRecord.
     */
    public void clearSession() {
        AppDataManager.getInstance().logout();
    }

    public LoginUser getLoginUser() {
        return AppDataManager.getInstance().getLoginUser();
    }

    public void saveLoginUser(LoginUser loginUser, String s, boolean b) {
        AppDataManager.getInstance().saveLoginUser(loginUser, s, b);
    }

    /**
     * Asks AppDataManager to refresh user info. No clearing happens in this class.
     */
    public void clearLoginUser() {
        AppDataManager.getInstance().refreshUserInfo();
    }

    public Family getFamily() {
        return AppDataManager.getInstance().getFamily();
    }

    public void saveFamily(Family family) {
        AppDataManager.getInstance().setFamily(family);
    }


    /**
     * Returns the sm token held by AppDataManager, the same value deleteFamilyRecord sets. It is
     * not read from getFamily().
     */
    public String getFamilyId() {
        return  AppDataManager.getInstance().getSmToken();
    }

    /**
     * Stores the argument as the sm token, so a later getFamilyId returns this string. This class
     * removes nothing here.
     */
    public void deleteFamilyRecord(String s) {
        AppDataManager.getInstance().setSmToken(s);
    }

    /**
     * Forwards to registerAccount. saveKeyValue and updateKeyValue reach requestRegisterCode and
     * sendShortCode, the other steps of registration.
     */
    public void updateHealthRecord(String s, String s1, String s2, String s3) {
        AppDataManager.getInstance().registerAccount(s, s1, s2, s3);
    }

    public void saveKeyValue(String s, String s1) {
        AppDataManager.getInstance().requestRegisterCode(s, s1);
    }

    public void updateKeyValue(String s, String s1) {
        AppDataManager.getInstance().sendShortCode(s, s1);
    }

    public void saveUserSetting(LoginUser loginUser, String s, String s1) {
        AppDataManager.getInstance().perfectUserData(loginUser, s, s1);
    }

    public void updateUserSetting(LoginUser loginUser, String s, String s1) {
        AppDataManager.getInstance().changeUserData(loginUser, s, s1);
    }

    public void saveSetting(String s, String s1) {
        AppDataManager.getInstance().fetchAddressList(s, s1);
    }

    public void saveTriple(String s, String s1, String s2) {
        AppDataManager.getInstance().fetchConsultList(s, s1, s2);
    }

    public void updateTriple(String s, String s1, String s2) {
        AppDataManager.getInstance().resetPassword(s, s1, s2);
    }

    public void removeSetting(String s, String s1) {
        AppDataManager.getInstance().changePassword(s, s1);
    }

    public void removeValue(String s, String s1) {
        AppDataManager.getInstance().changePhone(s, s1);
    }

    public void removeEntry(String s, String s1) {
        AppDataManager.getInstance().changeCard(s, s1);
    }

    public void removeRecord(String s, String s1) {
        AppDataManager.getInstance().findCard(s, s1);
    }

    public void removePair(String s, String s1) {
        AppDataManager.getInstance().findCardAddresses(s, s1);
    }

    public void removeById(String s) {
        AppDataManager.getInstance().fetchMessageCount(s);
    }

    public void replaceTriple(String s, String s1, String s2) {
        AppDataManager.getInstance().fetchMessageList(s, s1, s2);
    }

    public void saveBloodSugar(BloodSugar bloodSugar) {
        AppDataManager.getInstance().addBloodSugar(bloodSugar);
    }

    public void saveBloodPressure(BloodPressure bloodPressure) {
        AppDataManager.getInstance().addBloodPressure(bloodPressure);
    }

    public void clearBloodData() {
        AppDataManager.getInstance().fetchDoctorList();
    }

    public void saveConsult(Consult consult) {
        AppDataManager.getInstance().addHealthConsult(consult);
    }

    public void removeConsult(String s) {
        AppDataManager.getInstance().fetchHealthGuides(s);
    }

    public void removeBloodSugar(String s) {
        AppDataManager.getInstance().fetchHealthEducation(s);
    }

    public void removeBloodPressure(String s) {
        AppDataManager.getInstance().fetchDoctorsByPatient(s);
    }

    public void saveAlarmResult(SettingAlarmResult settingAlarmResult, String s) {
        AppDataManager.getInstance().saveRemindSetting(settingAlarmResult, s);
    }

    public void removeAlarmById(String s) {
        AppDataManager.getInstance().fetchRemindSetting(s);
    }

    public void clearAlarms() {
        AppDataManager.getInstance().fetchDrugReminders();
    }

    /**
     * The list reference is passed on as is. This class makes no copy of arrayList.
     */
    public void saveImages(String s, String s1, String s2, ArrayList<String> arrayList) {
        AppDataManager.getInstance().addDrugReminder(s, s1, s2, arrayList);
    }

    /**
     * Same pass-through as saveImages, with one more string ahead of the list. The list is again
     * not copied here.
     */
    public void saveImagesWithType(String s, String s1, String s2, String s3, ArrayList<String> arrayList) {
        AppDataManager.getInstance().modifyDrugReminder(s, s1, s2, s3, arrayList);
    }

    public void removeImage(String s) {
        AppDataManager.getInstance().deleteDrugReminder(s);
    }

    public void removeAttachment(String s) {
        AppDataManager.getInstance().fetchDrugs(s);
    }

    public void removeFile(String s) {
        AppDataManager.getInstance().fetchEquipment(s);
    }

    public void clearFiles() {
        AppDataManager.getInstance().loginMedicineStore();
    }

    public void removeRecordById(String s) {
        AppDataManager.getInstance().fetchHealthOrderForm(s);
    }

    public void removeExamRecord(String s) {
        AppDataManager.getInstance().fetchOrderDetail(s);
    }

    public void removeReport(String s) {
        AppDataManager.getInstance().fetchUnpaidOrder(s);
    }

    public void removeHealthFile(String s) {
        AppDataManager.getInstance().fetchOrders(s);
    }

    public void removeHealthRecord(String s) {
        AppDataManager.getInstance().fetchEvaluateDetail(s);
    }

    /**
     * Worked order: saveFullProfile(a, b, c, d, e, f, g) reaches addEvaluation as (a, b, d, c, e,
     * f, g), so callers pass the third and fourth values in this method's order, not in
     * addEvaluation's.
     */
    public void saveFullProfile(String s, String s1, String s2, String s3, String s4, String s5, String s6) {
        // the third and fourth arguments are handed on in swapped order
        AppDataManager.getInstance().addEvaluation(s, s1, s3, s2, s4, s5, s6);
    }

    public void clearProfile() {
        AppDataManager.getInstance().fetchEvaluations();
    }

    public void clearCache() {
        AppDataManager.getInstance().fetchTcmConstitution();
    }

    public void updateProfileField(String s, String s1) {
        AppDataManager.getInstance().fetchFollowupRecords(s, s1);
    }

    public void clearAll() {
        AppDataManager.getInstance().fetchFamilyRelatives();
    }

    public void saveExamination(String s, String s1, String s2, String s3, String s4) {
        AppDataManager.getInstance().addFamilyRelative(s, s1, s2, s3, s4);
    }

    public void updateExamination(String s, String s1, String s2) {
        AppDataManager.getInstance().modifyFamilyRelative(s, s1, s2);
    }

    public void removeExamination(String s) {
        AppDataManager.getInstance().fetchFamilyMembers(s);
    }

    public void clearExaminations() {
        AppDataManager.getInstance().fetchFamilySystems();
    }

    /**
     * The count is handed on unchanged. No range or sign check is made here.
     */
    public void saveWithCount(String s, String s1, String s2, int i) {
        AppDataManager.getInstance().addFamilyMembers(s, s1, s2, i);
    }

    public void removeWithId(String s) {
        AppDataManager.getInstance().unbindFamilyMember(s);
    }

    public void updateWithKey(String s, String s1) {
        AppDataManager.getInstance().sendFamilyUpdate(s, s1);
    }

    public void removeByName(String s) {
        AppDataManager.getInstance().fetchUserInfo(s);
    }

    public void updateByName(String s, String s1) {
        AppDataManager.getInstance().fetchMyStarts(s, s1);
    }

    public void removeByCode(String s) {
        AppDataManager.getInstance().cancelMyStart(s);
    }

    public void removeByDate(String s) {
        AppDataManager.getInstance().fetchLimitedSettings(s);
    }

    public void saveRecordFields(String s, String s1, String s2) {
        AppDataManager.getInstance().modifyLimitedSettings(s, s1, s2);
    }

    public void updateRecordFields(String s, String s1) {
        AppDataManager.getInstance().fetchLimitedToFamily(s, s1);
    }

    public void removeRecordFields(String s, String s1) {
        AppDataManager.getInstance().fetchCommunities(s, s1);
    }

    public void removeRecordPair(String s, String s1) {
        AppDataManager.getInstance().fetchPersonalHealthFile(s, s1);
    }

    public void saveMappedFields(String s, String s1, String s2) {
        AppDataManager.getInstance().signPatientAgent(s, s1, s2);
    }

    public void updateMappedFields(String s, String s1, String s2) {
        AppDataManager.getInstance().signPatient(s, s1, s2);
    }

    public void removeMapped(String s) {
        AppDataManager.getInstance().fetchServiceUpdate(s);
    }

    /**
     * The int goes to checkVersion unchanged. No range check is made in this class.
     */
    public void saveStatus(int i) {
        AppDataManager.getInstance().checkVersion(i);
    }

    public void removeStatus(String s) {
        AppDataManager.getInstance().fetchWorkTime(s);
    }

    public void removeStatusById(String s) {
        AppDataManager.getInstance().fetchWorkTimeStatus(s);
    }

    public void clearStatus() {
        AppDataManager.getInstance().fetchTcm();
    }

    public void updateStatusFields(String s, String s1, String s2) {
        AppDataManager.getInstance().saveTcmResults(s, s1, s2);
    }

    public void removeStatusByName(String s) {
        AppDataManager.getInstance().fetchTcmGuideMoulds(s);
    }

    /**
     * The array reference is passed on as is. This class makes no copy of strings.
     */
    public void saveArray(String s, String[] strings) {
        AppDataManager.getInstance().fetchTcmAnswers(s, strings);
    }

    public void removeArrayItem(String s) {
        AppDataManager.getInstance().fetchTcmGuideResults(s);
    }

    public void updateArrayItem(String s, String s1) {
        AppDataManager.getInstance().fetchExaminationRecords(s, s1);
    }

    public void saveArrayFields(String s, String s1, String s2) {
        AppDataManager.getInstance().fetchExaminationDetail(s, s1, s2);
    }

    public void removeArrayByKey(String s) {
        AppDataManager.getInstance().fetchFileIdByIdCard(s);
    }

    public void updateArrayByKey(String s, String s1) {
        AppDataManager.getInstance().fetchHomeServiceItems(s, s1);
    }

    public void saveArrayEntries(String s, String s1, String s2) {
        AppDataManager.getInstance().fetchHbpRecords(s, s1, s2);
    }

    /**
     * Sends the short code for a health record. updateArrayEntries forwards the matching verify
     * call with one more argument, and this class does not enforce that the send comes first.
     */
    public void removeArrayEntries(String s, String s1) {
        AppDataManager.getInstance().sendShortCodeHealthRecord(s, s1);
    }

    public void updateArrayEntries(String s, String s1, String s2) {
        AppDataManager.getInstance().verifyShortCodeHealthRecord(s, s1, s2);
    }

    public void removeArrayPair(String s, String s1) {
        AppDataManager.getInstance().fetchNeonates(s, s1);
    }

    /**
     * Pairs with getReports. The list reference goes through without a copy in this class.
     */
    public void saveReports(List<HealthExaminationReport> healthExaminationReports) {
        AppDataManager.getInstance().setExaminationReports(healthExaminationReports);
    }

    public List<HealthExaminationReport> getReports() {
        return AppDataManager.getInstance().getExaminationReports();
    }

    public void updateReports(String s, String s1) {
        AppDataManager.getInstance().fetchPostnatal(s, s1);
    }

    public void deleteReport(String s) {
        AppDataManager.getInstance().fetchPrenatal(s);
    }

    public void removeReportByName(String s) {
        AppDataManager.getInstance().fetchPrenatalFirst(s);
    }

    public void clearReports() {
        AppDataManager.getInstance().triggerEvent();
    }

    public void removeReportByCode(String s) {
        AppDataManager.getInstance().fetchTransferHospitalItems(s);
    }

    public void removeReportByDate(String s) {
        AppDataManager.getInstance().fetchTransferHospitalRecord(s);
    }

    public void removeReportByType(String s) {
        AppDataManager.getInstance().fetchMentalDiseaseInfo(s);
    }

    public void removeReportByStatus(String s) {
        AppDataManager.getInstance().fetchMentalDiseaseDetail(s);
    }

    public void updateReportPair(String s, String s1) {
        AppDataManager.getInstance().fetchPerformance(s, s1);
    }

    public void removeReportByOwner(String s) {
        AppDataManager.getInstance().fetchBirthCertificate(s);
    }

    public void removeReportByRef(String s) {
        AppDataManager.getInstance().fetchInfectionReport(s);
    }

    public void saveReportFields(String s, String s1, String s2) {
        AppDataManager.getInstance().fetchHypDiaDetails(s, s1, s2);
    }

    public void removeReportByNumber(String s) {
        AppDataManager.getInstance().fetchHealthFileDetail(s);
    }

    public void removeReportByTitle(String s) {
        AppDataManager.getInstance().fetchHealthArchivesDetail(s);
    }

    /**
     * All eight strings go on in the same order they arrive, unlike saveFullProfile.
     */
    public void saveFullReport(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        AppDataManager.getInstance().fetchHealthArchives(s, s1, s2, s3, s4, s5, s6, s7);
    }

    public void removeReportByKey(String s) {
        AppDataManager.getInstance().fetchHzHealthDetail(s);
    }

    public void removeReportByLabel(String s) {
        AppDataManager.getInstance().fetchFileAndFwType(s);
    }

    public void updateReportByKey(String s, String s1) {
        AppDataManager.getInstance().fetchHometowns(s, s1);
    }

    /**
     * Forwards to AppDataManager.saveHealthFile along with the card number. saveHealthFile below
     * forwards to uploadHealthFile instead, so the two names cross over.
     */
    public void saveHealthFileDetail(String s, String healthCardNum,HealthFileDetail healthFileDetail) {
        AppDataManager.getInstance().saveHealthFile(s, healthCardNum, healthFileDetail);
    }

    public void saveHealthFile(HealthFileDetail healthFileDetail) {
        AppDataManager.getInstance().uploadHealthFile(healthFileDetail);
    }

    public void clearHealthFiles() {
        AppDataManager.getInstance().fetchServerMeals();
    }

    public void clearHealthDetails() {
        AppDataManager.getInstance().fetchAuthorizationRule();
    }

    public void clearDetails() {
        AppDataManager.getInstance().fetchHomeDoctorSignPolicy();
    }

    public List<PictureInfo> getPictureInfos() {
        return AppDataManager.getInstance().getPictures();
    }

    /**
     * Pairs with getPictureInfos. The list reference goes through without a copy in this class.
     */
    public void savePictureInfos(List<PictureInfo> dataList) {
        AppDataManager.getInstance().setPictures(dataList);
    }

    public void removePictureById(String s) {
        AppDataManager.getInstance().fetchSignStatus(s);
    }

    public void updatePictureField(String s, String s1) {
        AppDataManager.getInstance().sendTvUserLogin(s, s1);
    }

    public void savePictureFields(String s, String idCard, String agreementType) {
        AppDataManager.getInstance().checkSignAgreement(s, idCard, agreementType);
    }

    public void removePictureByName(String s) {
        AppDataManager.getInstance().fetchDoctorTeams(s);
    }

    public void removePictureByCode(String s) {
        AppDataManager.getInstance().fetchDoctorCommunities(s);
    }

    public void updatePictureByKey(String s, String s1) {
        AppDataManager.getInstance().fetchDoctorDetailedInfo(s, s1);
    }

    public void updatePictureByName(String s, String s1) {
        AppDataManager.getInstance().fetchSignForms(s, s1);
    }

    public void updatePictureByCode(String s, String s1) {
        AppDataManager.getInstance().cancelSignForm(s, s1);
    }

    public void removePictureByDate(String s) {
        AppDataManager.getInstance().fetchEhccState(s);
    }

    public void removePictureByType(String s) {
        AppDataManager.getInstance().fetchSignInfo(s);
    }

    public RegisterCountTime getRegisterCountTime() {
        return AppDataManager.getInstance().getRegisterCountTime();
    }

    /**
     * Pairs with getRegisterCountTime, which reads back what AppDataManager holds.
     */
    public void saveRegisterCountTime(RegisterCountTime registerCountTime) {
        AppDataManager.getInstance().setRegisterCountTime(registerCountTime);
    }

    public void clearRegisterCount() {
        AppDataManager.getInstance().fetchPrescriptionNotice();
    }
    public void removePictureBySignInfo(String s) {
        AppDataManager.getInstance().fetchSignInfo(s);
    }
}
