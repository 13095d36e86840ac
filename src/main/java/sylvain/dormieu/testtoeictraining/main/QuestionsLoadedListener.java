package sylvain.dormieu.testtoeictraining.main;

import java.util.List;

/**
 * Interface de callback utilisée pour la récupération de la liste des Questions
 */
public interface QuestionsLoadedListener {
    /**
     * Receives the list built by LoadQuestionsTask, which is never null but may be empty.
     */
    public void onQuestionsLoaded(List<String> allnames);
}
