/*
 * Plain holder for one question's text and metadata. It has no Room annotations, so Room creates
 * no table from these declarations. Every value is a String, including the time limit and popup
 * time, so any numeric use needs parsing by the caller. The only constructor takes all eleven
 * values, so every instance is created with eleven arguments, any of which may be null, and is
 * then changed field by field through setters.
 */
package nic.cgscert.cgmultimediatextbooks.database.model;

public class Questions {

    /**
     * The spelling Qustion_ID also appears in the getter and setter names, so callers must match
     * it as written.
     */
    private String Qustion_ID;
    private String Question_Description;
    /**
     * Options are held in a single String. How several choices are packed into it is decided by
     * whoever builds the object, not by this class.
     */
    private String Question_Options;
    private String Question_Correct_Answer;
    private String Question_Hint;
    /**
     * This field is spelled Explaination, while QuestionsTable uses Question_Explanation. Copying
     * between the two classes therefore needs an explicit field-by-field mapping.
     */
    private String Question_Explaination;
    /**
     * The time limit and popup time are strings, so a caller must parse a value such as "30" into
     * an int before doing arithmetic with it. A non-numeric value would then throw
     * NumberFormatException in that caller.
     */
    private String Question_Time_Limit;
    private String Question_Type;
    private String Question_Popup_Time;
    private String Question_Language;
    /**
     * The chapter is kept as a single String here. QuestionsTable instead keeps ChapterId
     * alongside TopicId, SubjectId and ClassId.
     */
    private String Question_Chapter;

    /**
     * Assigns each argument to the field in the same position. All of them are Strings, so a
     * swapped order is not caught by the compiler.
     */
    public Questions(String qustion_ID, String question_Description, String question_Options, String question_Correct_Answer, String question_Hint, String question_Explaination, String question_Time_Limit, String question_Type, String question_Popup_Time, String question_Language, String question_Chapter) {
        Qustion_ID = qustion_ID;
        Question_Description = question_Description;
        Question_Options = question_Options;
        Question_Correct_Answer = question_Correct_Answer;
        Question_Hint = question_Hint;
        Question_Explaination = question_Explaination;
        Question_Time_Limit = question_Time_Limit;
        Question_Type = question_Type;
        Question_Popup_Time = question_Popup_Time;
        Question_Language = question_Language;
        Question_Chapter = question_Chapter;
    }

    public String getQustion_ID() {
        return Qustion_ID;
    }

    public void setQustion_ID(String qustion_ID) {
        Qustion_ID = qustion_ID;
    }

    public String getQuestion_Description() {
        return Question_Description;
    }

    public void setQuestion_Description(String question_Description) {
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

    public String getQuestion_Explaination() {
        return Question_Explaination;
    }

    public void setQuestion_Explaination(String question_Explaination) {
        Question_Explaination = question_Explaination;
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

    public String getQuestion_Language() {
        return Question_Language;
    }

    public void setQuestion_Language(String question_Language) {
        Question_Language = question_Language;
    }

    public String getQuestion_Chapter() {
        return Question_Chapter;
    }

    public void setQuestion_Chapter(String question_Chapter) {
        Question_Chapter = question_Chapter;
    }
}
