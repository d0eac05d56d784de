package app.runtime;

import fr.pcsoft.wdjava.core.application.WDProjet;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Goes through the projects of a runtime: the main project first, then the secondary ones. */
public class ProjectIterator implements Iterator<WDProjet> {

	public final AppRuntime runtime;

	/** Index of the next project: 0 is the main project, n the n-th secondary one. */
	public int next;

	public ProjectIterator(AppRuntime runtime) {
		this.runtime = runtime;
		this.next = runtime.mainProject != null ? 0 : 1;
	}

	@Override
	public boolean hasNext() {
		return next == 0 || (runtime.subProjects != null && next <= runtime.subProjects.size());
	}

	@Override
	public WDProjet next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		WDProjet project = next == 0 ? runtime.mainProject : runtime.subProjects.get(next - 1);
		next++;
		return project;
	}
}
