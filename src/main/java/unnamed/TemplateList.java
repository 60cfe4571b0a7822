package unnamed;

/**
 * Told when the template editor has stored a template: the editor's opener keeps one as the
 * templates of the handler it registers as the payload of the editor's launcher, and the store
 * completion (TaskRunner2 kind 15) hands it the stored template before the editor closes, as the
 * ware editor tells its WareListener (kind 20).
 */
public interface TemplateList {
    void addTemplate(Ware template);
}
