package fr.pcsoft.wdjava.core.application;

/** The set (a project) that windows and internal windows belong to. */
public interface IWDEnsembleElement {
}
