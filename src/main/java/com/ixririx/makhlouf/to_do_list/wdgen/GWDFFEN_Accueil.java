/*
 * Shows the stored lists of the to-do app in a repeating zone filled from the liste data file,
 * with positionzr passed alongside as a fill argument. It also lets the user add a list from the
 * main menu and rename one from the zone's context menu, and opening a row opens the list window
 * with that row's idliste. creerChamps builds every field object, then initialiserObjet
 * initialises each one and attaches it to the window. All record work goes through one shared
 * liste record buffer, in the same order each time: seek a record, read or set its items, then
 * modify or add it. Any change to the zone, closing this window, or closing a child window
 * rewrites positionzr from the rows' on-screen order, so the stored order follows the displayed
 * one.
 */
package com.ixririx.makhlouf.to_do_list.wdgen;

import android.view.inputmethod.EditorInfo;

import app.bridge.DialogBridge;
import app.bridge.WindowLauncher;
import app.bridge.HfStrings;
import app.bridge.LooperDisplay;
import app.database.hf.ColumnInfo;
import app.database.hf.DatasourceConfig;
import app.widget.RenderHost;
import app.text.context.ContextFactory;
import app.messages.MessageFormatter;
import app.ui.font.FontEntry;
import app.ui.layout.LayoutUtil;
import ui.token.EditorActionListener;
import app.ui.color.ColorCodes;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.pub.WDChampPub;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * creerChamps must have run before initialiserObjet, because initialiserObjet calls methods on the
 * mWD_ fields that creerChamps assigns and would hit null references otherwise.
 */
public class GWDFFEN_Accueil extends WDFenetre {
  // Activité associée à la fenêtre.
  public static class WDActiviteFenetre extends WDActivite {
    @Override
    public WDFenetre getFenetre() {
      // Returns the mWD_FEN_Accueil instance reached through GWDPTo_Do_List.u, so the activity and
      // the project work on the same window object.
      return GWDPTo_Do_List.u.mWD_FEN_Accueil;
    }
  }

  /**
   * Each row carries a hidden ATT_ID attribute bound to idliste and a LIB_Nom label bound to nom.
   * ATT_ID is the key that selectionLigne, fWD_editeListe and fWD_sauvePositions use to reach the
   * matching liste record.
   */
  public class GWDZR_Listes extends WDZoneRepeteeFichierEnMemoire {
    /**
     * Both members are built with the zone itself, so addAttributes can initialise and register
     * them during the zone's own initialiserObjet.
     */
    public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
    public GWDLIB_Nom mWD_LIB_Nom = new GWDLIB_Nom();

    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      // Fenêtre parent.
      super.setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
      super.setRectCompPrincipal(5, 5, 275, 48);
      // Mes propriétés.
      super.setQuid(2351846760427438202L);
      super.setChecksum("571598933");
      i_2 = "ZR_Listes";
      e_2 = 30;
      super.setBulle("");
      super.setLibelle("Zone r\u00e9p\u00e9t\u00e9e");
      // Passes the window's mWD_MENU_ZR object, which creerChamps has already built. The window
      // initialises this zone before it initialises MENU_ZR, so the menu is attached here before
      // its own initialiserObjet runs.
      super.setMenuContextuel(GWDFFEN_Accueil.this.mWD_MENU_ZR);
      g0 = "";
      h0_2 = "";
      super.setCurseurSouris(0);
      z = true;
      p = 0;
      setEtat(0);
      super.setPositionInitiale(16, 54);
      super.setTailleInitiale(288, 293);
      super.setValeurInitiale("");
      super.setPlan(0);
      // Binds the zone to the liste file, with positionzr as the second fill argument.
      setSourceRemplissage("liste",
        "positionzr",
        "",
        "",
        true,
        "",
        false);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
      super.setNumTab(1);
      X0.b(99);
      i1 = false;
      super.setLettreAppel(65535);
      super.setParamAffichage(0, 0, 1, 275, 48);
      r1 = true;
      super.setScrollRapide(true, null);
      super.setDeplacementParDnd(2);
      super.setSwipe(2, "", false, false, "", false, false);
      G0 = 0;
      I0 = 0;
      super.setPresenceLibelle(false);
      super.setStyleLibelle(0,
        creerPolice_GEN("Droid Sans", -9.0, 0),
        -1,
        0,
        8421504);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\To Do List\\images\\bg.png?_3NP_15_4_7_7", -1, 5, 1), 0, 0, 0, 0);
      super.setStyleSeparateurVerticaux(true, 14540253);
      super.setStyleSeparateurHorizontaux(1, 15066597);
      h1 = false;
      // Cadre de sélection d'une ligne.
      d.a.a.z.h.ControlFrame cadreSelection = WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\To Do List\\ActivAndroid 4-HoloLight_Select.png?E5_3NP_4_4_4_4",
        15717253, 1, 5);
      // Only an image frame carries a couleur to copy; for any other frame type the assignment is
      // skipped.
      if (cadreSelection instanceof d.a.a.z.h.ImageFrame) {
        D1 = ((d.a.a.z.h.ImageFrame) cadreSelection).couleur;
      }
      super.setCouleurCellule(-1, -1, 0, 15717253, -1);
      O1 = "";
      // Listening is turned on and the attributes and the row label are registered before
      // terminerInitialisation, so the zone is finished only once its content is in place.
      activerEcoute();
      addAttributes();
      super.terminerInitialisation();
    }

    /**
     * Also called from GWDATT_ID.initialiserObjet, so it runs twice during zone setup; it only
     * assigns a constant, so the second call leaves the same state.
     */
    public void activerEcoute() {
      j1 = true;
    }

    /**
     * ATT_ID is registered as a zone attribute and LIB_Nom as a named field. creerAttributAuto
     * runs last, after both are in place.
     */
    public void addAttributes() {
      mWD_ATT_ID.initialiserObjet();
      super.ajouterAttributZR(mWD_ATT_ID);
      mWD_LIB_Nom.initialiserObjet();
      super.ajouterChamp("LIB_Nom", mWD_LIB_Nom);
      // Création automatique des attributs non liés et non explicitement créés.
      creerAttributAuto();
    }

    @Override
    public void affichageLigne() {
      // Runs for each displayed row and hides the "No List" label. The label therefore stays
      // visible, as set in its initialisation, only while no row has been shown.
      GWDFFEN_Accueil.this.mWD_LIB_Aucun.setProp(EWDPropriete.PROP_VISIBLE, false);
    }

    @Override
    public void selectionLigne() {
      // The ATT_ID attribute object is the only parameter, so the list window receives the idliste
      // of the selected row.
      WindowLauncher.openWindow(GWDPTo_Do_List.u.mWD_FEN_Liste, new WDObjet[] {mWD_ATT_ID});
    }

    @Override
    public void modification() {
      // Any modification of the zone rewrites positionzr for every row and refreshes the zone
      // through fWD_sauvePositions.
      GWDFFEN_Accueil.this.fWD_sauvePositions();
    }

    /**
     * Label repeated in each row; it shows the nom item of the liste record loaded into that row.
     */
    public class GWDLIB_Nom extends WDLibelle {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        // Fenêtre parent.
        super.setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
        // Mes propriétés.
        super.setQuid(2351846760427503738L);
        super.setChecksum("571651581");
        i_2 = "LIB_Nom";
        e_2 = 3;
        super.setBulle("");
        super.setTypeSaisie(0);
        WDObjet masque = new WDChaineU("0");
        R0.a(masque.getString());
        super.setLibelle("List");
        g0 = "";
        h0_2 = "";
        super.setCurseurSouris(0);
        p = 0;
        setEtat(0);
        super.setPositionInitiale(26, 14);
        super.setTailleInitiale(236, 21);
        super.setPlan(0);
        LayoutUtil.setHorizontalAlignment(V0, 0);
        LayoutUtil.setVerticalAlignment(V0, 1);
        super.setLiaisonFichier("liste", "nom");
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(1);
        super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(32768);
        G0 = 0;
        I0 = 0;
        f0 = true;
        super.setStyleLibelle(2236962,
          creerPolice_GEN("Roboto", -8.0, 0),
          3,
          0,
          2236962);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
        activerEcoute();
        super.terminerInitialisation();
      }

      public void activerEcoute() {
      }
    }

    /**
     * Row attribute with no visible control: it holds the idliste value of each row as its value
     * property, read back by name through get("ATT_ID").
     */
    public class GWDATT_ID extends WDAttributZR {
      public void initialiserObjet() {
        n = "ATT_ID";
        super.setLiaisonFichier("liste", "idliste");
        i = EWDPropriete.PROP_VALEUR;
        // Calls the enclosing zone's activerEcoute, not its own.
        GWDZR_Listes.this.activerEcoute();
      }
    }
  }


  /**
   * Visible from the start and hidden by the zone's affichageLigne as soon as any row is
   * displayed.
   */
  public class GWDLIB_Aucun extends WDLibelle {
    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      // Fenêtre parent.
      super.setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
      // Mes propriétés.
      super.setQuid(2351926066986615727L);
      super.setChecksum("559661395");
      i_2 = "LIB_Aucun";
      e_2 = 3;
      super.setBulle("");
      super.setTypeSaisie(0);
      WDObjet masque = new WDChaineU("0");
      R0.a(masque.getString());
      super.setLibelle("No List");
      g0 = "";
      h0_2 = "";
      super.setCurseurSouris(0);
      p = 0;
      setEtat(0);
      super.setPositionInitiale(39, 195);
      super.setTailleInitiale(242, 21);
      super.setPlan(0);
      LayoutUtil.setHorizontalAlignment(V0, 1);
      LayoutUtil.setVerticalAlignment(V0, 0);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(5, 1000, 1000, 500, 500, 0);
      super.setEllipse(0);
      G0 = 0;
      I0 = 0;
      f0 = true;
      super.setStyleLibelle(2236962,
        creerPolice_GEN("Roboto", -8.0, 0),
        3,
        0,
        2236962);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
      activerEcoute();
      super.terminerInitialisation();
    }

    public void activerEcoute() {
    }
  }


  /**
   * Banner field sized 300 by 50. It registers itself with its parent window's activity listeners
   * when a parent exists.
   */
  public class GWDADV_NoName8 extends WDChampPub {
    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      // Fenêtre parent.
      super.setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
      // Mes propriétés.
      super.setQuid(2566608045825605170L);
      super.setChecksum("1958170693");
      i_2 = "ADV_NoName8";
      e_2 = 93;
      super.setBulle("");
      g0 = "";
      h0_2 = "";
      p = 0;
      setEtat(0);
      super.setPositionInitiale(10, 355);
      super.setTailleInitiale(300, 50);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setPlan(0);
      super.setAltitude(3);
      super.setAncrageInitial(9, 1000, 1000, 500, 1000, 0);
      G0 = 0;
      I0 = 0;
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 13684944, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
      activerEcoute();
      WDFenetre fenetreParent = (WDFenetre) getFenetreMere();
      // With no parent window found, registration is skipped and the field stays configured
      // without that listener.
      if (fenetreParent != null)
        fenetreParent.ajouterEcouteurActivite(O0);
    }

    public void activerEcoute() {
    }

    @Override
    public int getTailleBanniere() {
      // Uses the same 300 by 50 design size given to setTailleInitiale.
      return calculerTailleBanniere(300, 50);
    }
  }


  /**
   * Text entry above the zone with a "Search..." hint. Its modification handler queries liste on
   * the nom item and then refreshes the zone.
   */
  public class GWDEDT_TextNoCaption extends WDChampSaisieSimple {
    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      // Fenêtre parent.
      super.setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
      super.setRectCompPrincipal(0, 2, 304, 38);
      // Mes propriétés.
      super.setQuid(2566618435377309437L);
      super.setChecksum("1983946859");
      i_2 = "EDT_TextNoCaption";
      e_2 = 20001;
      super.setBulle("");
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      g0 = "";
      h0_2 = "";
      super.setCurseurSouris(0);
      W0 = 0;
      z = true;
      p = 0;
      setEtat(0);
      super.setPositionInitiale(8, 3);
      super.setTailleInitiale(304, 42);
      super.setValeurInitiale("");
      super.setPlan(0);
      LayoutUtil.setHorizontalAlignment(T0, 1);
      super.setMotDePasse(false);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(4);
      super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
      super.setEllipse(0);
      T0.setHint("Search...");
      super.setNumTab(2);
      super.setEffacementAutomatique(true);
      super.setFinSaisieAutomatique(false);
      super.setLettreAppel(65535);
      r = false;
      this.i1 = true;
      super.setMasqueAffichage(new WDChaineU(""));
      // Bouton d'action du clavier virtuel (type 0 : aucun).
      switch (0) {
        case 1:
          T0.setImeOptions(EditorInfo.IME_ACTION_GO);
          break;
        case 2:
          T0.setImeActionLabel(MessageFormatter.format(d.a.a.z.i.c1.ImeActionLabels.values[1], new String[0]), 0);
          break;
        case 3:
          T0.setImeActionLabel(MessageFormatter.format(d.a.a.z.i.c1.ImeActionLabels.values[3], new String[0]), 0);
          break;
        case 4:
          T0.setImeOptions(EditorInfo.IME_ACTION_NEXT);
          break;
        case 5:
          T0.setImeActionLabel(MessageFormatter.format(d.a.a.z.i.c1.ImeActionLabels.values[0], new String[0]), 0);
          break;
        case 6:
          T0.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
          break;
        case 7:
          T0.setImeOptions(EditorInfo.IME_ACTION_SEND);
          break;
        case 8:
          T0.setImeActionLabel(MessageFormatter.format(d.a.a.z.i.c1.ImeActionLabels.values[4], new String[0]), 0);
          break;
        case 9:
          T0.setImeOptions(EditorInfo.IME_ACTION_DONE);
          break;
        case 10:
          T0.setImeActionLabel(MessageFormatter.format(d.a.a.z.i.c1.ImeActionLabels.values[2], new String[0]), 0);
          break;
        case 11:
          T0.setImeActionLabel("", 0);
          break;
        default:
          break;
      }
      // The editor action listener is attached whatever the branch above chose.
      T0.setOnEditorActionListener(new EditorActionListener(this, 0));
      super.setRetraitGauche(2);
      h1 = false;
      super.setVerifieOrthographe(true);
      G0 = 0;
      I0 = 0;
      super.setBoutonSuppression(0);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(12104364,
        creerPolice_GEN("Roboto", -16.0, 0),
        -1,
        0,
        8421504);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 8480054, 65536, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
      appliquerCadreInterne(WDCadreFactory.creerCadre_GEN(1, 128, 0, 8388736, 2.0, 2.0, 1, 1));
      FontEntry police = creerPolice_GEN("Roboto", -9.0, 1);
// During a layout change only the font is applied; otherwise the colour 16777215 is set first and
// the font is applied after it.
checkImeColorvsStyle : {
      if (isChangementAgencementEnCours()) {
        police.applyTo(T0);
        break checkImeColorvsStyle;
      }
      setCouleur(16777215);
      police.applyTo(T0);
}
      WDCadreFactory.creerCadre_GEN(27, 16744448, 16744448, 16744448, 4.0, 4.0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }

    public void activerEcoute() {
    }

    @Override
    public void modification() {
      // Resolves the liste file, its nom item and the current control, then runs the lookup inside
      // a context created just for it.
      DatasourceConfig fichier = HfStrings.getHfObject("liste");
      ColumnInfo rubrique = HfStrings.getHfItem("nom");
      RenderHost moiMeme = WDContexte.getMoiMeme();
      WDContexte wdctx = ContextFactory.create(HfStrings.encodedStrings[167]);
      try {
        new WDChaine(WDHF_Manager.a(fichier, rubrique, moiMeme));
      } finally {
        // Releasing in finally frees the context even when the lookup throws.
        wdctx.f();
      }
      // The zone is passed to LooperDisplay.refresh only after the context has been released.
      LooperDisplay.refresh(GWDFFEN_Accueil.this.mWD_ZR_Listes);
    }
  }


  /**
   * Action bar added to the window by initialiserObjet through ajouterActionBar.
   */
  public class GWDACTB_ActionBar extends WDActionBar {
    public void initialiserObjet() {
      super.setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
      i_2 = "ACTB_ActionBar";
      z = "";
      A = "";
      super.setParamBoutonGauche(true, 3, "");
      C = false;
      F = 0;
      E = "";
      D = "";
      setCouleur(16777215);
      setCouleurFond(8388736);
      J = true;
      super.setImageFond("");
      P |= 1;
      W = ColorCodes.toArgb(-16777215);
      X = ColorCodes.toArgb(8421504);
      super.terminerInitialisation();
    }
  }


  /**
   * Sliding menu whose content is the internal window FI_Sliding. It is attached only inside the
   * isMaximisee branch of the window's initialiserObjet.
   */
  public class GWDFEN_Accueil_LeftSliding extends WDSlidingMenu {
    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      // Fenêtre parent.
      super.setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
      // Mes propriétés.
      super.setFenetreInterne("FI_Sliding");
      b1 = 0;
      c1 = true;
      a1 = 0;
      super.terminerInitialisation();
    }
  }


  public class GWDM_Menu extends WDMenuPrincipal {
    /**
     * Built with true; its constructor passes that value and a second true to WDOptionMenu.
     */
    public GWDMOPT_NouvelleListe mWD_OPT_NouvelleListe = new GWDMOPT_NouvelleListe(true);

    public class GWDMOPT_NouvelleListe extends WDOptionMenu {
      public GWDMOPT_NouvelleListe(boolean optionToutDroite) {
        super(optionToutDroite, true);
      }


      public void initialiserObjet() {
        // Fenêtre parent.
        n_2 = GWDFFEN_Accueil.this.getWDFenetreThis();
        A = GWDM_Menu.this;
        // Mes propriétés.
        super.setQuid(2351850209313915701L);
        i_2 = "OPT_NouvelleListe";
        e_2 = 40001;
        super.setLibelle("New List");
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        v = 1;
        E = 1;
        super.setIconePredefinie(4);
        activerEcoute();
      }

      @Override
      public void selectionOptionMenu() {
        // Selecting "New List" runs fWD_nouvelleListe.
        GWDFFEN_Accueil.this.fWD_nouvelleListe();
      }

      public void activerEcoute() {
        // Both menu options enable selection listening here, while the window's own activerEcoute,
        // called from each menu's initialiserObjet, is empty.
        activerEcouteurSelectionMenu();
      }
    }


    public void initialiserObjet() {
      // Fenêtre parent.
      n_2 = GWDFFEN_Accueil.this.getWDFenetreThis();
      // Mes propriétés.
      super.setQuid(3036839747143306216L);
      i_2 = "_Menu";
      e_2 = 40001;
      super.setStyleOptionRepos(-150994944,
        -16777215,
        GWDFFEN_Accueil.this.creerPolice_GEN("Tahoma", -11.0, 0));
      super.setStyleOptionSurvol(-150994944,
        -16777215,
        GWDFFEN_Accueil.this.creerPolice_GEN("Tahoma", -11.0, 0));
      GWDFFEN_Accueil.this.activerEcoute();
      // The option is initialised before ajouterMenu, so the menu receives it fully set up.
      addNewListOption();
    }

    // Définition et ajout des composants internes.
    public void addNewListOption() {
      mWD_OPT_NouvelleListe.initialiserObjet();
      super.ajouterMenu(mWD_OPT_NouvelleListe);
    }
  }


  /**
   * Context menu attached to the list zone through setMenuContextuel, with a single rename option
   * that runs fWD_editeListe.
   */
  public class GWDMMENU_ZR extends WDMenuContextuel {
    public GWDMOPT_Renommer mWD_OPT_Renommer = new GWDMOPT_Renommer(true);

    public class GWDMOPT_Renommer extends WDOptionMenu {
      public GWDMOPT_Renommer(boolean optionToutDroite) {
        super(optionToutDroite);
      }


      public void initialiserObjet() {
        // Fenêtre parent.
        n_2 = GWDFFEN_Accueil.this.getWDFenetreThis();
        A = GWDMMENU_ZR.this;
        // Mes propriétés.
        super.setQuid(2351930078502404739L);
        i_2 = "OPT_Renommer";
        e_2 = 40001;
        super.setLibelle("Renommer");
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        v = 3;
        E = 0;
        super.setIconePredefinie(-1);
        activerEcoute();
      }

      @Override
      public void selectionOptionMenu() {
        GWDFFEN_Accueil.this.fWD_editeListe();
      }

      public void activerEcoute() {
        activerEcouteurSelectionMenu();
      }
    }


    public void initialiserObjet() {
      // Fenêtre parent.
      n_2 = GWDFFEN_Accueil.this.getWDFenetreThis();
      // Mes propriétés.
      super.setQuid(2351930078502339203L);
      i_2 = "MENU_ZR";
      e_2 = 40001;
      y = "";
      super.setStyleOptionRepos(-16777215,
        -16777215,
        GWDFFEN_Accueil.this.creerPolice_GEN("Tahoma", -11.0, 0));
      super.setStyleOptionSurvol(-16777215,
        -16777215,
        GWDFFEN_Accueil.this.creerPolice_GEN("Tahoma", -11.0, 0));
      GWDFFEN_Accueil.this.activerEcoute();
      addRenameOption();
    }

    @Override
    public boolean W() {
      return false;
    }

    // Définition et ajout des composants internes.
    public void addRenameOption() {
      // Same order as the main menu: initialise the option, then add it.
      mWD_OPT_Renommer.initialiserObjet();
      super.ajouterMenu(mWD_OPT_Renommer);
    }
  }


  // Déclaration de chaque champ de la fenêtre.
  public GWDZR_Listes mWD_ZR_Listes;
  public GWDLIB_Aucun mWD_LIB_Aucun;
  public GWDADV_NoName8 mWD_ADV_NoName8;
  public GWDEDT_TextNoCaption mWD_EDT_TextNoCaption;
  public GWDACTB_ActionBar mWD_ACTB_ActionBar;
  public GWDFEN_Accueil_LeftSliding mWD_FEN_Accueil_LeftSliding;
  public GWDM_Menu mWD__Menu;
  public GWDMMENU_ZR mWD_MENU_ZR;


  /**
   * Renames the list behind the zone's row. The surrounding try/finally pairs every
   * initExecProcLocale with finExecProcLocale, even when a step throws.
   */
  public void fWD_editeListe()
  {
  initExecProcLocale("EditeListe");
  try {
    WDChaineU s = new WDChaineU();
    // The zone is passed to its own get to pick the row, and that row's ATT_ID is the idliste that
    // seekFirst looks up, loading the record into the liste buffer.
    HfStrings.seekFirst(HfStrings.getHfObject("liste"), HfStrings.getHfItem("idliste"), mWD_ZR_Listes.get(mWD_ZR_Listes).get("ATT_ID"));
    // s starts with the stored name, so the input box shows the existing value rather than an empty
    // string.
    s.setValeur(WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("nom"));
    // The dialog edits s in place; the returned code decides what happens, with 1 leading to the
    // save branch.
    WDObjet res = DialogBridge.requestInput(0, s);
    // Code 2, or any code other than 1, leaves the record unchanged.
    if ((res.opEgal(1))) {
      // An empty entry is refused with a message and nothing is written.
      if ((s.opDiff(""))) {
        WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("nom").setValeur(s);
        // Writes back the record loaded by seekFirst, now holding the new nom, then refreshes the
        // zone so the row label shows it.
        HfStrings.modifyRecord(WDHF_Manager.a("liste"));
        LooperDisplay.refresh(mWD_ZR_Listes);
      }
      else
      {
        DialogBridge.showMessage(WDContexte.compact("B12284A05AC8D9EAEBFF1C3C04E330DF85A1D04F01A3474ED4BA2A34FFFD66CA85D2A75886F32D4C417315CAACCB10C36EF400C189C2405E9E9B4E0402D328B6"));
      }
    }
    else if ((res.opEgal(2))) {
      ;
    };
  } finally {
    finExecProcLocale();
  }
  }
  /**
   * Creates a list from a typed name. An empty name or a name already stored is refused with a
   * message; otherwise a record is added and the list window is opened on it.
   */
  public void fWD_nouvelleListe()
  {
  initExecProcLocale("NouvelleListe");
  try {
    WDObjet listeName = new WDChaineU();
    WDObjet res1 = DialogBridge.requestInput(0, listeName);
    if ((res1.opEgal(1))) {
      if ((listeName.opDiff(""))) {
        // Looks up the typed name in the nom item; isFound on the next line decides whether the
        // name is already taken.
        HfStrings.seekFirst(HfStrings.getHfObject("liste"), HfStrings.getHfItem("nom"), listeName);
        if ((!HfStrings.isFound(WDHF_Manager.a("liste")).getBoolean())) {
          // The buffer is reset before the new items are set, so the add starts from the reset
          // buffer and not from what the seek left in it.
          HfStrings.resetBuffer(WDHF_Manager.a("liste"));
          WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("nom").setValeur(listeName);
          // The new list goes after the current rows: with 4 rows in the zone, positionzr is 4 + 1
          // = 5.
          WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("positionzr").setValeur(mWD_ZR_Listes.getProp(EWDPropriete.PROP_OCCURRENCE).opPlus(1));
          HfStrings.addRecord(WDHF_Manager.a("liste"));
          // After addRecord, the idliste item is read from the buffer and passed as the list
          // window's parameter.
          WindowLauncher.openWindow(GWDPTo_Do_List.u.mWD_FEN_Liste, new WDObjet[] {WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("idliste")});
        }
        else
        {
          // Reached when seekFirst found the name already present.
          DialogBridge.showMessage(WDContexte.compact("F02F257322C3C0F292AE1B60B5A071FBA70E9616351C501DCD2D37FA1F7CB14F309B55FD7EAA8CB8A515F81588D4F4AE"));
        }
      }
      else
      {
        // Reached when the typed name is empty.
        DialogBridge.showMessage(WDContexte.compact("06BE840BB069D1D0084673702BE9B20915B65287F4EF0B5D03D985507BE5CFA366CDEFE3F3B946BAB1433F296D69A63A"));
      }
    }
    else if ((res1.opEgal(2)))
    {
      ;
    };
  } finally {
    finExecProcLocale();
  }
  }
  /**
   * Copies each row's on-screen position into the positionzr item of its liste record, so the
   * stored order matches the displayed one.
   */
  public void fWD_sauvePositions()
  {
  initExecProcLocale("SauvePositions");
  try {
    // Rows are numbered from 1, so n runs from 1 to the row count inclusive. With 3 rows, the
    // records for rows 1, 2 and 3 get positionzr 1, 2 and 3. With 0 rows the loop body never runs,
    // but the zone is still passed to LooperDisplay.refresh below.
    WDEntier4 i = new WDEntier4(mWD_ZR_Listes.getProp(EWDPropriete.PROP_OCCURRENCE));
    WDEntier4 n = new WDEntier4(1);
    while ((n.opInfEgal(i))) {
      // The row's ATT_ID is its idliste, which seekFirst uses to load the matching record.
      HfStrings.seekFirst(HfStrings.getHfObject("liste"), HfStrings.getHfItem("idliste"), mWD_ZR_Listes.get(n).get("ATT_ID"));
      // A row whose idliste has no record is skipped and its position is not stored.
      if ((HfStrings.isFound(WDHF_Manager.a("liste")).getBoolean())) {
        WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("positionzr").setValeur(n);
        HfStrings.modifyRecord(WDHF_Manager.a("liste"));
      };
      n.opInc();
    };
    LooperDisplay.refresh(mWD_ZR_Listes);
  } finally {
    finExecProcLocale();
  }
  }
  /**
   * Used after a child window closes. Positions are written first, so the rows' current order is
   * in the file before the zone is refreshed with the extra string argument.
   */
  public void fWD_rafraichitListes()
  {
  initExecProcLocale("Rafra\u00eechitListes");
  try {
    fWD_sauvePositions();
    LooperDisplay.refresh(mWD_ZR_Listes, new WDChaineU(WDContexte.compact("2B65A193EFCC30C1FCB360E4BB8F09F3ED63BEDDA46E89B59243E1A96E2439B4")));
  } finally {
    finExecProcLocale();
  }
  }


  @Override
  public void fermetureFenetre() {
    // Closing the window saves the row order one last time.
    fWD_sauvePositions();
  }

  @Override
  public void fermetureFenetreFille() {
    super.fermetureFenetreFille();
    // Base handling runs first; then positions are saved and the zone refreshed, so changes made
    // in a child window, such as the list window opened from here, show up on return.
    fWD_rafraichitListes();
  }


  // Initialisation de chaque champ de la fenêtre.
  @Override
  public void initialiserObjet() {
    super.setQuid(2351846760427307130L);
    super.setChecksum("575843614");
    i_2 = "FEN_Accueil";
    e_2 = 1;
    super.setBulle("");
    super.setMenuContextuelSysteme();
    super.setCurseurSouris(0);
    g0 = "";
    h0_2 = "";
    super.setCouleur(0);
    super.setCouleurFond(15066597);
    super.setPositionInitiale(0, 0);
    super.setTailleInitiale(320, 407);
    super.setTitre("Lists");
    super.setTailleMin(-1, -1);
    super.setTailleMax(20000, 20000);
    super.setVisibleInitial(true);
    Y0 = 1;
    r = true;
    K1 = 0;
    super.setImageFond("", 4, 0, 1);
    super.setCouleurTexteAutomatique(-201326592);
    super.setCouleurBarreSysteme(-16777215);
    activerEcoute();
    mWD_ZR_Listes.initialiserObjet();
    s1.a("ZR_Listes", mWD_ZR_Listes);
    mWD_LIB_Aucun.initialiserObjet();
    s1.a("LIB_Aucun", mWD_LIB_Aucun);
    mWD_ADV_NoName8.initialiserObjet();
    s1.a("ADV_NoName8", mWD_ADV_NoName8);
    mWD_EDT_TextNoCaption.initialiserObjet();
    s1.a("EDT_TextNoCaption", mWD_EDT_TextNoCaption);
    mWD_ACTB_ActionBar.initialiserObjet();
    // Ajout à la fenêtre.
    super.ajouterActionBar(mWD_ACTB_ActionBar);
    mWD_FEN_Accueil_LeftSliding.initialiserObjet();
    // Le menu coulissant n'est attaché qu'à une fenêtre maximisée.
    if (isMaximisee()) {
      // The layout is created only when none is held yet, and an existing one is reused.
      if (R1 == null) {
        R1 = mWD_FEN_Accueil_LeftSliding.createLayout(0, this);
      }
      mWD_FEN_Accueil_LeftSliding.setPere(this);
      R1.a(mWD_FEN_Accueil_LeftSliding);
    }
    mWD__Menu.initialiserObjet();
    // The main menu and the zone's context menu are added only after their own initialiserObjet
    // has built their options.
    ajouterMenuPrincipal(mWD__Menu);
    mWD_MENU_ZR.initialiserObjet();
    ajouterMenuContextuel(mWD_MENU_ZR);
    // Fin d'initialisation.
    super.terminerInitialisation();
  }

  public void activerEcoute() {
  }

  @Override
  public void creerChamps() {
    // Every field is an inner class, so each needs this window instance. Creating them all here
    // gives initialiserObjet and the inner classes non-null references to one another.
    mWD_ZR_Listes = new GWDZR_Listes();
    mWD_LIB_Aucun = new GWDLIB_Aucun();
    mWD_ADV_NoName8 = new GWDADV_NoName8();
    mWD_EDT_TextNoCaption = new GWDEDT_TextNoCaption();
    mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
    mWD_FEN_Accueil_LeftSliding = new GWDFEN_Accueil_LeftSliding();
    mWD__Menu = new GWDM_Menu();
    mWD_MENU_ZR = new GWDMMENU_ZR();
  }

  @Override
  public String getNomGabarit() {
    return "210 MATERIAL DESIGN INDIGO#WM";
  }

  @Override
  public int getModeBarreSysteme() {
    return 1;
  }

  @Override
  public boolean isThemeDark() {
    return false;
  }

  @Override
  public int getModeActionBar() {
    return 1;
  }

  @Override
  public boolean isMasquageAutomatiqueActionBar() {
    return true;
  }

  @Override
  public boolean isUniteAffichageLogique() {
    return false;
  }

  @Override
  public boolean isAvecBarreDeTitre() {
    return true;
  }

  @Override
  public boolean isAvecAscenseurAuto() {
    return false;
  }

  @Override
  public boolean isMaximisee() {
    // A constant true; initialiserObjet's sliding-menu branch depends on it.
    return true;
  }

  @Override
  public int getModeContexteHF() {
    return 1;
  }

  @Override
  public IWDEnsembleElement getEnsemble() {
    // Returns the same GWDPTo_Do_List.u object that getProjet returns, so the element set and the
    // project are one object.
    return GWDPTo_Do_List.u;
  }

  @Override
  public WDProjet getProjet() {
    return GWDPTo_Do_List.u;
  }
}
