package fr.pcsoft.wdjava.etat;

/** A report of a project, found by its name (WDProjet.findEtat). */
public interface IWDEtat {
}
