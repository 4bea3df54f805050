/*
 * Holds the results of one test attempt: its number, date text and question counts, plus, when the
 * full constructor is used, a subject id, that subject's chapters and a map of topic lists.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import java.util.HashMap;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.MsChapter;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;

public class TestReviewModel {
    /**
     * No field is checked against another, so, for example, correct plus wrong need not equal
     * attempted, and attempted may exceed the total.
     */
    long TestNumber;
    String Date;
    int TotalQuestions;
    int AttemptedQuestions;
    int CorrectAnswers;
    int WrongAnswers;
    String SubjectID;
    List<MsChapter> ChapterList;
    /**
     * A map from a string key to a list of topics; it is set only through the full constructor,
     * and this class has no getter or setter for it.
     */
    HashMap<String, List<MsTopic>> HMChapterIDTopicsList;

    /**
     * Leaves the subject id, the chapter list and the topic map null, so any code that reads them
     * from an instance built here must expect null.
     */
    public TestReviewModel(long testNumber, String date, int totalQuestions, int attemptedQuestions, int correctAnswers, int wrongAnswers) {
        TestNumber = testNumber;
        Date = date;
        TotalQuestions = totalQuestions;
        AttemptedQuestions = attemptedQuestions;
        CorrectAnswers = correctAnswers;
        WrongAnswers = wrongAnswers;
    }

    /**
     * The chapter list and the map are stored as given, not copied, so later changes the caller
     * makes to them are visible through this object.
     */
    public TestReviewModel(long testNumber, String date, int totalQuestions, int attemptedQuestions, int correctAnswers, int wrongAnswers, String subID, List<MsChapter> list, HashMap<String, List<MsTopic>> hashMap) {
        TestNumber = testNumber;
        Date = date;
        TotalQuestions = totalQuestions;
        AttemptedQuestions = attemptedQuestions;
        CorrectAnswers = correctAnswers;
        WrongAnswers = wrongAnswers;
        SubjectID = subID;
        ChapterList = list;
        HMChapterIDTopicsList = hashMap;
    }

    public long getTestNumber() {
        return TestNumber;
    }

    public void setTestNumber(long testNumber) {
        TestNumber = testNumber;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getTotalQuestions() {
        return TotalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        TotalQuestions = totalQuestions;
    }

    public int getAttemptedQuestions() {
        return AttemptedQuestions;
    }

    public void setAttemptedQuestions(int attemptedQuestions) {
        AttemptedQuestions = attemptedQuestions;
    }

    public int getCorrectAnswers() {
        return CorrectAnswers;
    }

    public void setCorrectAnswers(int correctAnswers) {
        CorrectAnswers = correctAnswers;
    }

    public int getWrongAnswers() {
        return WrongAnswers;
    }

    public void setWrongAnswers(int wrongAnswers) {
        WrongAnswers = wrongAnswers;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public List<MsChapter> getChapterList() {
        return ChapterList;
    }

    public void setChapterList(List<MsChapter> chapterList) {
        ChapterList = chapterList;
    }
}
