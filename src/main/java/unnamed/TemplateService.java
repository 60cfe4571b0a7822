package unnamed;

/**
 * The template service of the template editor (TemplateEditorPanel.service), as its Apply button
 * sends the edited template (CommandHandler kind 3): update sends the template's id, name and data,
 * and the runner (TaskRunner2 kind 15) adds the stored template to the templates list and closes
 * the editor, or shows the error and enables Apply again. No caller shows the request that carries
 * it; TemplateServiceClient reports that (request not shown).
 */
public interface TemplateService {
	void update(TaskRunner2 callback, ComparableWrapper5 id, String name, CompetitionRequest data);
}
