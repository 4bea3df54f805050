/*
 * A single Room database holds 22 entity tables in the file "mmtcg_db" and offers one accessor per
 * DAO so callers can reach those tables. getAppDatabase builds the database on its first call and
 * then hands out the same instance. destroyInstance closes it and clears the field, so the next
 * call builds a new one. The class is abstract and Room supplies the concrete subclass, so callers
 * get DAOs only from an instance returned by getAppDatabase. Queries are allowed on the main
 * thread, so DAO calls block whichever thread makes them.
 */
package nic.cgscert.cgmultimediatextbooks.database.controller;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import nic.cgscert.cgmultimediatextbooks.database.dao.ChapterDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.MastersDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldChapterDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldQuestionDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldSubjectDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.OldUserDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.QuestionDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.SubjectDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.UserDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.UserProfileDao;
import nic.cgscert.cgmultimediatextbooks.database.dao.VideoDao;
import nic.cgscert.cgmultimediatextbooks.database.model.AttentionQuestion;
import nic.cgscert.cgmultimediatextbooks.database.model.Chapter;
import nic.cgscert.cgmultimediatextbooks.database.model.MsCategory;
import nic.cgscert.cgmultimediatextbooks.database.model.MsChapter;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClassSubjectMapping;
import nic.cgscert.cgmultimediatextbooks.database.model.MsDifficultyLevel;
import nic.cgscert.cgmultimediatextbooks.database.model.MsMedium;
import nic.cgscert.cgmultimediatextbooks.database.model.MsSubject;
import nic.cgscert.cgmultimediatextbooks.database.model.MsSummary;
import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;
import nic.cgscert.cgmultimediatextbooks.database.model.MsUserTypes;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.database.model.ProfileDetails;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.database.model.Settings;
import nic.cgscert.cgmultimediatextbooks.database.model.Subject;
import nic.cgscert.cgmultimediatextbooks.database.model.TestHistory;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.database.model.User;
import nic.cgscert.cgmultimediatextbooks.database.model.UserInitialMobileDetails;
import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;

/**
 * Schema version 1 with no exported schema file; changing any listed entity needs a higher version
 * and a migration, or Room refuses to open a database file created with the old schema.
 */
@Database(entities = {User.class, Chapter.class, Subject.class, MsCategory.class, MsChapter.class, MsClass.class, MsClassSubjectMapping.class, MsMedium.class, MsSubject.class, MsTopic.class, MsUserTypes.class, ProfileDetails.class,
        MsVideo.class, MsSummary.class, MsDifficultyLevel.class, UserLearningActivities.class, AttentionQuestion.class, QuestionsTable.class, Settings.class, TestHistory.class, TestQuestionSet.class, UserInitialMobileDetails.class}, version = 1, exportSchema = false)
public abstract class AppDatabaseController extends RoomDatabase {

    // Process-wide instance, null before the first getAppDatabase call and after destroyInstance.
    private static AppDatabaseController INSTANCE;

    // Room supplies the body of each abstract accessor, which returns the DAO bound to this
    // database.
    public abstract UserDao userDao();

    public abstract ChapterDao chapterDao();

    public abstract SubjectDao subjectDao();

    public abstract MastersDao mastersDao();

    public abstract UserProfileDao profileDao();

    public abstract VideoDao videoDao();

    public abstract QuestionDao questionDao();

    public abstract OldUserDao oldUserDao();

    public abstract OldChapterDao oldChapterDao();

    public abstract OldSubjectDao oldSubjectDao();

    public abstract OldQuestionDao oldQuestionDao();

    // Only the application context is kept, so an activity passed in is not held by the singleton.
    // Once the instance exists, later calls ignore the context argument.
    public static AppDatabaseController getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabaseController.class, "mmtcg_db").allowMainThreadQueries().build();
        }
        return INSTANCE;
    }

    // Closes the database and drops the reference. The next getAppDatabase call
    // builds a fresh instance.
    public static void destroyInstance() {
        if (INSTANCE != null) {
            // DAOs obtained from the closed instance stay tied to it, not to the one that the next
            // getAppDatabase call builds.
            INSTANCE.close();
        }
        INSTANCE = null;
    }
}
