/*
 * Room entity storing one question per row, keyed by a Question_ID that the caller supplies. Each
 * row is tagged with topic, chapter, subject and class ids plus a language, so queries can select
 * rows by those columns. Apart from Question_Level and Question_Context, which are ints, every
 * column is a String, including the time values. The class does no validation or conversion: Room
 * can fill it through the empty constructor and setters, callers can use the sixteen-argument
 * constructor, and both store values exactly as given.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

/**
 * The table name defaults to the class name, QuestionsTable.
 */
@Entity
public class QuestionsTable {

    /**
     * The key is set by the caller, not generated. Inserting a question whose Question_ID already
     * exists collides on the primary key.
     */
    @PrimaryKey
    @NotNull
    @ColumnInfo(name = "Question_ID")
    private String Question_ID;

    @NotNull
    @ColumnInfo(name = "Question_Description")
    private String Question_Description;

    @ColumnInfo(name = "Question_Options")
    private String Question_Options;

    @ColumnInfo(name = "Question_Correct_Answer")
    private String Question_Correct_Answer;

    @ColumnInfo(name = "Question_Hint")
    private String Question_Hint;

    /**
     * Here both the column and the field are spelled Question_Explanation, unlike the
     * Question_Explaination field of Questions.
     */
    @ColumnInfo(name = "Question_Explanation")
    private String Question_Explanation;

    /**
     * Stored as text, so any comparison on this column in SQL compares strings. For example, "9"
     * sorts after "10".
     */
    @ColumnInfo(name = "Question_Time_Limit")
    private String Question_Time_Limit;

    @ColumnInfo(name = "Question_Type")
    private String Question_Type;

    @ColumnInfo(name = "Question_Popup_Time")
    private String Question_Popup_Time;

    /**
     * The topic, chapter, subject and class ids are plain columns with no foreign keys declared.
     * Room therefore does not check that the rows they refer to exist.
     */
    @ColumnInfo(name = "TopicId")
    private String TopicId;

    @ColumnInfo(name = "ChapterId")
    private String ChapterId;

    @ColumnInfo(name = "SubjectId")
    private String SubjectId;

    @ColumnInfo(name = "ClassId")
    private String ClassId;

    /**
     * Level and context are ints, so a row built with the empty constructor and never given values
     * stores 0 for both rather than null.
     */
    @ColumnInfo(name = "Question_Level")
    private int Question_Level;

    @ColumnInfo(name = "Question_Context")
    private int Question_Context;

    /**
     * The language is a free String, so filtering by language must match the exact text stored.
     */
    @ColumnInfo(name = "Question_Language")
    private String Question_Language;

    /**
     * Room can use this constructor together with the setters to build objects from rows read out
     * of the table.
     */
    public QuestionsTable(){}

    /**
     * Assigns each of the sixteen arguments to its field in the declared order. Fourteen of them
     * are Strings, so swapping two compiles without error.
     */
    public QuestionsTable(@NotNull String Question_ID, @NotNull String Question_Description, String Question_Options, String Question_Correct_Answer, String Question_Hint, String Question_Explanation, String Question_Time_Limit, String Question_Type, String Question_Popup_Time, String TopicId, String ChapterId, String SubjectId, String ClassId, int Question_Level, int Question_Context, String Question_Language) {
        this.Question_ID = Question_ID;
        this.Question_Description = Question_Description;
        this.Question_Options = Question_Options;
        this.Question_Correct_Answer = Question_Correct_Answer;
        this.Question_Hint = Question_Hint;
        this.Question_Explanation = Question_Explanation;
        this.Question_Time_Limit = Question_Time_Limit;
        this.Question_Type = Question_Type;
        this.Question_Popup_Time = Question_Popup_Time;
        this.TopicId = TopicId;
        this.ChapterId = ChapterId;
        this.SubjectId = SubjectId;
        this.ClassId = ClassId;
        this.Question_Level = Question_Level;
        this.Question_Context = Question_Context;
        this.Question_Language = Question_Language;
    }

    @NotNull
    public String getQuestion_ID() {
        return Question_ID;
    }

    public void setQuestion_ID(@NotNull String question_ID) {
        Question_ID = question_ID;
    }

    @NotNull
    public String getQuestion_Description() {
        return Question_Description;
    }

    public void setQuestion_Description(@NotNull String question_Description) {
        Question_Description = question_Description;
    }

    public String getQuestion_Options() {
        return Question_Options;
    }

    public void setQuestion_Options(String question_Options) {
        Question_Options = question_Options;
    }

    public String getQuestion_Correct_Answer() {
        return Question_Correct_Answer;
    }

    public void setQuestion_Correct_Answer(String question_Correct_Answer) {
        Question_Correct_Answer = question_Correct_Answer;
    }

    public String getQuestion_Hint() {
        return Question_Hint;
    }

    public void setQuestion_Hint(String question_Hint) {
        Question_Hint = question_Hint;
    }

    public String getQuestion_Explanation() {
        return Question_Explanation;
    }

    public void setQuestion_Explanation(String question_Explanation) {
        Question_Explanation = question_Explanation;
    }

    public String getQuestion_Time_Limit() {
        return Question_Time_Limit;
    }

    public void setQuestion_Time_Limit(String question_Time_Limit) {
        Question_Time_Limit = question_Time_Limit;
    }

    public String getQuestion_Type() {
        return Question_Type;
    }

    public void setQuestion_Type(String question_Type) {
        Question_Type = question_Type;
    }

    public String getQuestion_Popup_Time() {
        return Question_Popup_Time;
    }

    public void setQuestion_Popup_Time(String question_Popup_Time) {
        Question_Popup_Time = question_Popup_Time;
    }

    public String getTopicId() {
        return TopicId;
    }

    public void setTopicId(String topicId) {
        TopicId = topicId;
    }

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public int getQuestion_Level() {
        return Question_Level;
    }

    public void setQuestion_Level(int question_Level) {
        Question_Level = question_Level;
    }

    public int getQuestion_Context() {
        return Question_Context;
    }

    public void setQuestion_Context(int question_Context) {
        Question_Context = question_Context;
    }

    public String getQuestion_Language() {
        return Question_Language;
    }

    public void setQuestion_Language(String question_Language) {
        Question_Language = question_Language;
    }
}
