/*
 * Plain holder for one question of a topic-wise video response, filled from each MsQuestion
 * element that GetTopicWiseVideoDataSets reads. Every value is a String, including the timing
 * fields and all identifiers. Callers parse numbers themselves and get null for anything never
 * set.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

public class GetTopicWiseVideoQuestionSet {
	String QuestionID;
    String Type;
    String Description;
    /**
     * Options is one String rather than a list; any splitting into separate choices, and any
     * comparison with CorrectAnswer, happens outside this class.
     */
    String Options;
    String CorrectAnswer;
    String Hint;
    String Explanation;
    /**
     * TimeLimit and PopupTime are kept as text, with no unit or range enforced here.
     */
    String TimeLimit;
    String PopupTime;
    /**
     * TopicId, ChapterId, SubjectId and ClassId share their names with the identifier fields of
     * MsTopic, MsChapter, MsSubject and MsClass. All are strings, so matching across these records
     * is string comparison.
     */
    String TopicId;
    String ChapterId;
    String SubjectId;
    String ClassId;
    String QLevel;
    String Context;

    String Language;

	public String getQuestionID() {
		return QuestionID;
	}

	public void setQuestionID(String questionID) {
		QuestionID = questionID;
	}

	public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getOptions() {
        return Options;
    }

    public void setOptions(String options) {
        Options = options;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        CorrectAnswer = correctAnswer;
    }

    public String getHint() {
        return Hint;
    }

    public void setHint(String hint) {
        Hint = hint;
    }

    public String getExplanation() {
        return Explanation;
    }

    public void setExplanation(String explanation) {
        Explanation = explanation;
    }

    public String getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        TimeLimit = timeLimit;
    }

    public String getPopupTime() {
        return PopupTime;
    }

    public void setPopupTime(String popupTime) {
        PopupTime = popupTime;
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

    public String getQLevel() {
        return QLevel;
    }

    /**
     * The parameter has the field's name, so this. is required; a bare QLevel = QLevel would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setQLevel(String QLevel) {
        this.QLevel = QLevel;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String context) {
        Context = context;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }
}
