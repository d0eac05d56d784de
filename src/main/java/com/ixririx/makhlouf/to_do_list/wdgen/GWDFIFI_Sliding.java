/*
 * Builds an inner window made of a header image shown at reduced opacity, two header labels, a
 * mail button, and a multiline zone of eight fixed rows. creerChamps creates the five top-level
 * controls. initialiserObjet then initialises each one, registers it with Q0.a under its name and
 * adds the window as its listener. That order means creerChamps must run first, or the first field
 * read there is still null. The zone's rows attach child controls that live as fields of the zone.
 * Selecting row 1 or 2, or clicking one of the six row-3 buttons, sends a string to
 * CommandBridge.runCommand, and the mail button fills the shared email variable and calls
 * EmailIntentSender.sendEmail.
 */
package com.ixririx.makhlouf.to_do_list.wdgen;

import android.os.Build;

import app.bridge.CommandBridge;
import app.bridge.XorStringTable;
import app.bridge.MaskedStringTable;
import app.runtime.AndroidAppRuntime;
import app.messages.MessageFormatter;
import app.ui.color.ColorCodes;
import app.text.context.ContextFactory;
import app.log.Logger;
import app.calendar.errors.EmailException;
import app.email.EmailIntentSender;
import identity.AppIdentity;
import app.types.EmailValueList;
import app.widget.RenderHost;
import d.a.a.z.i.s.InternalWindowParameterMessages;
import app.ui.layout.LayoutUtil;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.email.WDVariableEmail;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zml.WDZoneMultiligne;

/**
 * Inner window whose five child controls are inner classes, so each can reach GWDFIFI_Sliding.this
 * to bind itself to this window instance through getWDFenetreInterneThis.
 */
public class GWDFIFI_Sliding extends WDFenetreInterne
{
    /**
     * Multiline zone that builds its rows from addLines and maps a selected row number to a
     * command in selectionLigne. Rows 4, 5, 7 and 8 attach no controls.
     */
    public class GWDZM_Menu extends WDZoneMultiligne
    {
        /**
         * The field initialisers from here to the last row field run when creerChamps constructs
         * the zone, so every child and row object exists once per zone before any of them is
         * initialised. Each child control is attached by exactly one row: Ligne1 takes
         * LIB_Actualites and IMG_Picto_7, Ligne2 takes IMG_Sep_2, IMG_Picto_3 and LIB_More_Apps,
         * Ligne3 takes the six buttons, and Ligne6 takes IMG_Sep_1.
         */
        public GWDLIB_Actualites mWD_LIB_Actualites=new GWDLIB_Actualites();
        public GWDIMG_Picto_7 mWD_IMG_Picto_7=new GWDIMG_Picto_7();
        /**
         * The order of these declarations does not set display order; addLines does, and
         * selectionLigne depends on that order.
         */
        public GWDZM_Menu_Ligne1 mWD_ZM_Menu_Ligne1=new GWDZM_Menu_Ligne1();
        public GWDIMG_Sep_2 mWD_IMG_Sep_2=new GWDIMG_Sep_2();
        public GWDIMG_Picto_3 mWD_IMG_Picto_3=new GWDIMG_Picto_3();
        public GWDLIB_More_Apps mWD_LIB_More_Apps=new GWDLIB_More_Apps();
        public GWDZM_Menu_Ligne2 mWD_ZM_Menu_Ligne2=new GWDZM_Menu_Ligne2();
        public GWDBTN_NoName6 mWD_BTN_NoName6=new GWDBTN_NoName6();
        public GWDBTN_NoName4 mWD_BTN_NoName4=new GWDBTN_NoName4();
        public GWDBTN_NoName3 mWD_BTN_NoName3=new GWDBTN_NoName3();
        public GWDBTN_NoName2 mWD_BTN_NoName2=new GWDBTN_NoName2();
        public GWDBTN_NoName1 mWD_BTN_NoName1=new GWDBTN_NoName1();
        public GWDBTN_NoName5 mWD_BTN_NoName5=new GWDBTN_NoName5();
        public GWDZM_Menu_Ligne3 mWD_ZM_Menu_Ligne3=new GWDZM_Menu_Ligne3();
        public GWDZM_Menu_Ligne4 mWD_ZM_Menu_Ligne4=new GWDZM_Menu_Ligne4();
        public GWDZM_Menu_Ligne5 mWD_ZM_Menu_Ligne5=new GWDZM_Menu_Ligne5();
        public GWDIMG_Sep_1 mWD_IMG_Sep_1=new GWDIMG_Sep_1();
        public GWDZM_Menu_Ligne6 mWD_ZM_Menu_Ligne6=new GWDZM_Menu_Ligne6();
        public GWDZM_Menu_Ligne7 mWD_ZM_Menu_Ligne7=new GWDZM_Menu_Ligne7();
        public GWDZM_Menu_Ligne8 mWD_ZM_Menu_Ligne8=new GWDZM_Menu_Ligne8();

        /**
         * Icon image placed in row 1 beside the first label. It enables no listener, so it has no
         * click handling of its own.
         */
        public class GWDIMG_Picto_7 extends WDChampImage
        {
            @Override
            public void initialiserObjet()
            {
                // Each control in this file uses the same order: base initialiserObjet first, then
                // property setters, then activerEcoute, and terminerInitialisation last, so every
                // setter runs between the two base calls.
                super.initialiserObjet();
                // Binds the control to the enclosing window instance; the same call appears in
                // every control, so a control built for another window instance would be bound to
                // that one instead.
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566624418294359743L);
                super.setChecksum("2011557966");
                i_2="IMG_Picto_7";
                e_2=0x8;
                super.setBulle("");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                g0="";
                h0_2="";
                super.setCurseurSouris(0x0);
                z=false;
                p=0x0;
                setEtat(0x0);
                // Position (0x16, 0xe) is (22, 14) and size 0x14 by 0x14 is 20 by 20, so the icon
                // ends at x = 42, before the label that starts at x = 52.
                super.setPositionInitiale(0x16, 0xe);
                super.setTailleInitiale(0x14, 0x14);
                // The image is given as a design-time path literal; the build resolves it, so
                // renaming the file means changing this string too.
                c1="C:\\My Mobile Projects\\To Do List\\info@dpi1x.png";
                super.setPlan(0x0);
                super.setTailleMin(0x0, 0);
                // 0x7fffffff is Integer.MAX_VALUE on both axes, the same ceiling most controls in
                // this file use.
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x2);
                super.setAncrageInitial(0x0, 1000, 1000, 1000, 1000, 0);
                d1=0x1;
                super.setParamImage(0x200006, 0x0, true, 100);
                super.setSymetrie(0x0);
                super.setZoneClicage(false);
                C0=false;
                super.setChargementEnTacheDeFond(false);
                super.setOrientationExif(false);
                super.setParamAnimation(1, 1, false, 300, true, false);
                super.setAnimationInitiale(false);
                G0=0;
                I0=0;
                super.setPresenceLibelle(false);
                super.setStyleLibelle(0x222222, creerPolice_GEN("Roboto", -8, 0x0), 0xffffffff, 0x0, 0x222222);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xffffffff, 0xffffffff, 0xffffffff, 2, 2, 0, 0x1), 0x0, 0x0, 0x0, 0x0);
                // activerEcoute is empty in this class, so the call enables nothing; it remains in
                // the fixed order before terminerInitialisation.
                activerEcoute();
                super.terminerInitialisation();
            }

            public void activerEcoute()
            {
            }

        }

        /**
         * Label for row 1; its displayed text comes from setLibelle below.
         */
        public class GWDLIB_Actualites extends WDLibelle
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566621944381677704L);
                super.setChecksum("2000035567");
                i_2="LIB_Actualités";
                e_2=0x3;
                super.setBulle("");
                super.setTypeSaisie(0x0);
                WDObjet t_objet=new WDChaineU("0");
                R0.a(t_objet.getString());
                super.setLibelle("About me");
                g0="";
                h0_2="";
                super.setCurseurSouris(0x0);
                p=0x0;
                setEtat(0x0);
                // Position (0x34, 0xc) is (52, 12), and the size 0x74 by 0x18 is 116 by 24, so the
                // label runs from x = 52 to x = 168.
                super.setPositionInitiale(0x34, 0xc);
                super.setTailleInitiale(0x74, 0x18);
                super.setPlan(0x0);
                // Horizontal alignment 0 and vertical alignment 1 here; the two header labels use
                // the reverse pair, 1 and 0.
                LayoutUtil.setHorizontalAlignment(V0, 0x0);
                LayoutUtil.setVerticalAlignment(V0, 0x1);
                super.setTailleMin(0x0, 0);
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x1);
                super.setAncrageInitial(0x8, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0x0);
                G0=0;
                I0=0;
                f0=true;
                // Bold style 0x1 at size -8, the same font the row 2 label uses.
                super.setStyleLibelle(0x222222, creerPolice_GEN("Roboto", -8, 0x1), 0x3, 0x0, 0x222222);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xe1e1e1, 0x616161, 0xffffffff, 2, 2, 0, 0x1), 0x0, 0x0, 0x0, 0x0);
                activerEcoute();
                super.terminerInitialisation();
            }

            public void activerEcoute()
            {
            }

        }

        /**
         * Row 1 of the zone, 0x30 = 48 high. selectionLigne treats a value of 1 as this row and
         * runs its link.
         */
        public class GWDZM_Menu_Ligne1 extends LigneZMLStatique
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                // Every row in this zone is 48 high, so row n starts at 48 × (n − 1); for example,
                // row 3 starts at 96.
                super.setHauteurInitiale(0x30);
                super.setVisibleInitial(true);
                m=0xffffffff;
                // Children are attached only after the row's base initialisation and height are
                // set, the same order every row with children uses.
                addAboutRow();
            }

            /**
             * Each child is fully initialised, including terminerInitialisation, before
             * ajouterChamp attaches it. The label is attached before the icon.
             */
            public void addAboutRow()
            {
                mWD_LIB_Actualites.initialiserObjet();
                super.ajouterChamp(mWD_LIB_Actualites);
                mWD_IMG_Picto_7.initialiserObjet();
                super.ajouterChamp(mWD_IMG_Picto_7);
            }

        }

        /**
         * Icon image for row 2, at (22, 16) and 20 by 20, two pixels lower than the row 1 icon.
         */
        public class GWDIMG_Picto_3 extends WDChampImage
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566621944382922888L);
                super.setChecksum("2001283031");
                i_2="IMG_Picto_3";
                e_2=0x8;
                super.setBulle("");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                g0="";
                h0_2="";
                super.setCurseurSouris(0x0);
                z=false;
                p=0x0;
                setEtat(0x0);
                super.setPositionInitiale(0x16, 0x10);
                super.setTailleInitiale(0x14, 0x14);
                c1="C:\\My Mobile Projects\\To Do List\\statistique@dpi1x.png";
                super.setPlan(0x0);
                super.setTailleMin(0x0, 0);
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x2);
                super.setAncrageInitial(0x0, 1000, 1000, 1000, 1000, 0);
                d1=0x1;
                super.setParamImage(0x200006, 0x0, true, 100);
                super.setSymetrie(0x0);
                super.setZoneClicage(false);
                C0=false;
                super.setChargementEnTacheDeFond(false);
                super.setOrientationExif(false);
                super.setParamAnimation(1, 1, false, 300, true, false);
                super.setAnimationInitiale(false);
                G0=0;
                I0=0;
                super.setPresenceLibelle(false);
                super.setStyleLibelle(0x222222, creerPolice_GEN("Roboto", -8, 0x0), 0xffffffff, 0x0, 0x222222);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xffffffff, 0xffffffff, 0xffffffff, 2, 2, 0, 0x1), 0x0, 0x0, 0x0, 0x0);
                activerEcoute();
                super.terminerInitialisation();
            }

            public void activerEcoute()
            {
            }

        }

        /**
         * Row 2 label at (0x39, 0xe) = (57, 14), 116 by 24, with altitude 3 so it sits above the
         * row's separator and icon.
         */
        public class GWDLIB_More_Apps extends WDLibelle
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566621944382857352L);
                super.setChecksum("2001215215");
                i_2="LIB_More_Apps";
                e_2=0x3;
                super.setBulle("");
                super.setTypeSaisie(0x0);
                WDObjet t_objet=new WDChaineU("0");
                R0.a(t_objet.getString());
                super.setLibelle("More Apps");
                g0="";
                h0_2="";
                super.setCurseurSouris(0x0);
                p=0x0;
                setEtat(0x0);
                super.setPositionInitiale(0x39, 0xe);
                super.setTailleInitiale(0x74, 0x18);
                super.setPlan(0x0);
                LayoutUtil.setHorizontalAlignment(V0, 0x0);
                LayoutUtil.setVerticalAlignment(V0, 0x1);
                super.setTailleMin(0x0, 0);
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x3);
                super.setAncrageInitial(0x0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0x0);
                G0=0;
                I0=0;
                f0=true;
                super.setStyleLibelle(0x222222, creerPolice_GEN("Roboto", -8, 0x1), 0x3, 0x0, 0x222222);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xe1e1e1, 0x616161, 0xffffffff, 2, 2, 0, 0x1), 0x0, 0x0, 0x0, 0x0);
                activerEcoute();
                super.terminerInitialisation();
            }

            public void activerEcoute()
            {
            }

        }

        /**
         * Row 6 holds only the IMG_Sep_1 strip; selectionLigne returns without a command for value
         * 6.
         */
        public class GWDZM_Menu_Ligne6 extends LigneZMLStatique
        {
            /**
             * Initialises IMG_Sep_1 before attaching it, the same order the other rows use.
             */
            public void addSeparator()
            {
                mWD_IMG_Sep_1.initialiserObjet();
                super.ajouterChamp(mWD_IMG_Sep_1);
            }

            /**
             * Unlike the other rows, this class declares its add method before initialiserObjet;
             * the call order at run time is still base init, height, visibility, then
             * addSeparator.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setHauteurInitiale(0x30);
                super.setVisibleInitial(true);
                m=0xffffffff;
                addSeparator();
            }

        }

        /**
         * Row 4 has height and visibility only; no control is attached and selecting it runs
         * nothing.
         */
        public class GWDZM_Menu_Ligne4 extends LigneZMLStatique
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setHauteurInitiale(0x30);
                super.setVisibleInitial(true);
                m=0xffffffff;
            }

        }

        /**
         * Row 3 carries the six icon buttons. Selecting the row itself returns without a command;
         * each button runs its own command from its click handler.
         */
        public class GWDZM_Menu_Ligne3 extends LigneZMLStatique
        {
            /**
             * Buttons attach in order 6, 4, 3, 2, 1, 5, which is ascending altitude (6 has 1, 4
             * has 2, 3 has 3, 2 has 4, 1 has 5, 5 has 6). Tab order is different: 5 is 1, then 1,
             * 2, 3, 4, 6.
             */
            public void addButtons()
            {
                mWD_BTN_NoName6.initialiserObjet();
                super.ajouterChamp(mWD_BTN_NoName6);
                mWD_BTN_NoName4.initialiserObjet();
                super.ajouterChamp(mWD_BTN_NoName4);
                mWD_BTN_NoName3.initialiserObjet();
                super.ajouterChamp(mWD_BTN_NoName3);
                mWD_BTN_NoName2.initialiserObjet();
                super.ajouterChamp(mWD_BTN_NoName2);
                mWD_BTN_NoName1.initialiserObjet();
                super.ajouterChamp(mWD_BTN_NoName1);
                mWD_BTN_NoName5.initialiserObjet();
                super.ajouterChamp(mWD_BTN_NoName5);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setHauteurInitiale(0x30);
                super.setVisibleInitial(true);
                m=0xffffffff;
                addButtons();
            }

        }

        /**
         * Row 8, the last row added by addLines; it attaches nothing and selecting it runs
         * nothing.
         */
        public class GWDZM_Menu_Ligne8 extends LigneZMLStatique
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setHauteurInitiale(0x30);
                super.setVisibleInitial(true);
                m=0xffffffff;
            }

        }

        /**
         * Image with an empty c1 path. Its 0x118 by 0x2 size is 280 by 2 at (0, 0x2d = 45), a
         * strip across the full zone width inside a 48-high row.
         */
        public class GWDIMG_Sep_2 extends WDChampImage
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566621944382005384L);
                super.setChecksum("2000365527");
                i_2="IMG_Sep_2";
                e_2=0x8;
                super.setBulle("");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                g0="";
                h0_2="";
                super.setCurseurSouris(0x0);
                z=false;
                p=0x0;
                setEtat(0x0);
                super.setPositionInitiale(0x0, 0x2d);
                super.setTailleInitiale(0x118, 0x2);
                c1="";
                super.setPlan(0x0);
                super.setTailleMin(0x0, 0);
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x1);
                super.setAncrageInitial(0x8, 1000, 1000, 1000, 1000, 0);
                d1=0x1;
                super.setParamImage(0x6, 0x0, true, 100);
                super.setSymetrie(0x0);
                super.setZoneClicage(false);
                C0=false;
                super.setChargementEnTacheDeFond(false);
                super.setOrientationExif(false);
                super.setParamAnimation(1, 1, false, 300, true, false);
                super.setAnimationInitiale(false);
                G0=0;
                I0=0;
                super.setPresenceLibelle(false);
                super.setStyleLibelle(0x222222, creerPolice_GEN("Roboto", -8, 0x0), 0xffffffff, 0x0, 0x222222);
                // The fourth colour argument, 0xb5513f, differs from the 0xffffffff used by the
                // icon images; both separator strips use it.
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xffffffff, 0xffffffff, 0xb5513f, 2, 2, 0, 0x1), 0x0, 0x0, 0x0, 0x0);
                activerEcoute();
                super.terminerInitialisation();
            }

            public void activerEcoute()
            {
            }

        }

        /**
         * Same settings as IMG_Sep_2 apart from its quid, checksum and name, but attached to row 6
         * instead of row 2.
         */
        public class GWDIMG_Sep_1 extends WDChampImage
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566621944382988424L);
                super.setChecksum("2001348567");
                i_2="IMG_Sep_1";
                e_2=0x8;
                super.setBulle("");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                g0="";
                h0_2="";
                super.setCurseurSouris(0x0);
                z=false;
                p=0x0;
                setEtat(0x0);
                super.setPositionInitiale(0x0, 0x2d);
                super.setTailleInitiale(0x118, 0x2);
                c1="";
                super.setPlan(0x0);
                super.setTailleMin(0x0, 0);
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x1);
                super.setAncrageInitial(0x8, 1000, 1000, 1000, 1000, 0);
                d1=0x1;
                super.setParamImage(0x6, 0x0, true, 100);
                super.setSymetrie(0x0);
                super.setZoneClicage(false);
                C0=false;
                super.setChargementEnTacheDeFond(false);
                super.setOrientationExif(false);
                super.setParamAnimation(1, 1, false, 300, true, false);
                super.setAnimationInitiale(false);
                G0=0;
                I0=0;
                super.setPresenceLibelle(false);
                super.setStyleLibelle(0x222222, creerPolice_GEN("Roboto", -8, 0x0), 0xffffffff, 0x0, 0x222222);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xffffffff, 0xffffffff, 0xb5513f, 2, 2, 0, 0x1), 0x0, 0x0, 0x0, 0x0);
                activerEcoute();
                super.terminerInitialisation();
            }

            public void activerEcoute()
            {
            }

        }

        /**
         * Row 7, with height and visibility only and no controls.
         */
        public class GWDZM_Menu_Ligne7 extends LigneZMLStatique
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setHauteurInitiale(0x30);
                super.setVisibleInitial(true);
                m=0xffffffff;
            }

        }

        /**
         * Row 2. Its separator is attached first, then the icon, then the label, matching their
         * altitudes 1, 2 and 3.
         */
        public class GWDZM_Menu_Ligne2 extends LigneZMLStatique
        {
            public void addMoreAppsRow()
            {
                // The separator sits at y = 45 in this 48-high row, so it marks the bottom edge of
                // row 2.
                mWD_IMG_Sep_2.initialiserObjet();
                super.ajouterChamp(mWD_IMG_Sep_2);
                mWD_IMG_Picto_3.initialiserObjet();
                super.ajouterChamp(mWD_IMG_Picto_3);
                mWD_LIB_More_Apps.initialiserObjet();
                super.ajouterChamp(mWD_LIB_More_Apps);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setHauteurInitiale(0x30);
                super.setVisibleInitial(true);
                m=0xffffffff;
                addMoreAppsRow();
            }

        }

        /**
         * Row 5, with height and visibility only and no controls.
         */
        public class GWDZM_Menu_Ligne5 extends LigneZMLStatique
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setHauteurInitiale(0x30);
                super.setVisibleInitial(true);
                m=0xffffffff;
            }

        }

        /**
         * Row 3 button at (0x3d, 0x8) = (61, 8), tab 2. Its click runs a command built from a
         * WDContexte.compact literal.
         */
        public class GWDBTN_NoName1 extends WDBouton
        {

            /**
             * The button's activerEcoute calls activerEcouteurClic, which is paired with this
             * handler. No image or label control in this file does either.
             */
            @Override
            public void clicSurBoutonGauche()
            {
                // WDChaineA holds the value only so that getString can hand a plain String to
                // CommandBridge.runCommand.
                WDChaineA t_macro=new WDChaineA();
                // The link is passed through WDContexte.compact before reaching CommandBridge.runCommand. NoName3 and
                // NoName5 pass a literal string instead.
                t_macro.setValeur(WDContexte.compact("8EF696FE689B1DFEFDB9486EA951A15467D2D73190C2C70E4024DA212A7DA141ED154FCCEE7B003E4D528F152FE12C1BAF4758CBCA15243DEF9173A8A91158B2"));
                CommandBridge.runCommand(t_macro.getString());
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566623301599064417L);
                super.setChecksum("2007757516");
                i_2="BTN_NoName1";
                e_2=0x4;
                super.setBulle("");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                g0="";
                h0_2="";
                super.setCurseurSouris(0x0);
                z=true;
                p=0x0;
                setEtat(0x0);
                // Every row 3 button is 0x21 by 0x1f = 33 by 31. Their x positions are 16, 61,
                // 105, 149, 193 and 237, so they are spaced about 44 apart.
                super.setPositionInitiale(0x3d, 0x8);
                super.setTailleInitiale(0x21, 0x1f);
                super.setPlan(0x0);
                super.setImageEtat(0x5);
                super.setImageFondEtat(0x5);
                super.setTailleMin(0x0, 0);
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x5);
                super.setAncrageInitial(0x6, 1000, 1000, 1000, 1000, 0);
                super.setNumTab(0x2);
                super.setLettreAppel(0xffff);
                super.setTypeBouton(0x0);
                a1=false;
                G0=0;
                I0=0;
                super.setLibelleVAlign(0x1);
                super.setLibelleHAlign(0x1);
                super.setPresenceLibelle(true);
                // NoName1, 2, 3 and 5 pass 0x2 as the third image argument, and NoName4 and 6 pass
                // 0x1.
                super.setImage("C:\\My Mobile Projects\\To Do List\\facebook.png?E5", 0x0, 0x2, 0x5, null, null, null);
                super.setStyleLibelleRepos(0xffffff, creerPolice_GEN("Roboto", -8, 0x0), 0x0, 0x808080);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleSurvol(0xffffff);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleEnfonce(0xffffff);
                setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                // Margins of 10 on all four sides, matching the four 10s at the end of the
                // background path suffix on the next line.
                super.setImageFond9Images(10, 10, 10, 10);
                super.setImageFond("C:\\My Mobile Projects\\To Do List\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 0x1, 0x0, 0x1, 0x1);
                activerEcoute();
                super.terminerInitialisation();
            }

            /**
             * Enables the click listener that clicSurBoutonGauche answers; removing this call
             * removes the button's command.
             */
            public void activerEcoute()
            {
                super.activerEcouteurClic();
            }

        }

        /**
         * Row 3 button at (105, 9), tab 3, altitude 4. Its click runs a command from its own
         * WDContexte.compact literal.
         */
        public class GWDBTN_NoName2 extends WDBouton
        {

            @Override
            public void clicSurBoutonGauche()
            {
                // Same steps as NoName1: wrap the compact result, then pass its string to
                // CommandBridge.runCommand.
                WDChaineA t_macro=new WDChaineA();
                t_macro.setValeur(WDContexte.compact("CF2D67564D0FA22E1DC9DF12061DD7B331F40752722602D1634A090CB3464788DE9BCD9BAA94405B807C7B94B80A3EF81677AFA1EAC08FDC87F14A7CF42C86B5"));
                CommandBridge.runCommand(t_macro.getString());
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566623301598933345L);
                super.setChecksum("2007626444");
                i_2="BTN_NoName2";
                e_2=0x4;
                super.setBulle("");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                g0="";
                h0_2="";
                super.setCurseurSouris(0x0);
                z=true;
                p=0x0;
                setEtat(0x0);
                super.setPositionInitiale(0x69, 0x9);
                super.setTailleInitiale(0x21, 0x1f);
                super.setPlan(0x0);
                super.setImageEtat(0x5);
                super.setImageFondEtat(0x5);
                super.setTailleMin(0x0, 0);
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x4);
                super.setAncrageInitial(0x6, 1000, 1000, 1000, 1000, 0);
                super.setNumTab(0x3);
                super.setLettreAppel(0xffff);
                super.setTypeBouton(0x0);
                a1=false;
                G0=0;
                I0=0;
                super.setLibelleVAlign(0x1);
                super.setLibelleHAlign(0x1);
                super.setPresenceLibelle(true);
                super.setImage("C:\\My Mobile Projects\\To Do List\\instagram.png?E5", 0x0, 0x2, 0x5, null, null, null);
                super.setStyleLibelleRepos(0xffffff, creerPolice_GEN("Roboto", -8, 0x0), 0x0, 0x808080);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleSurvol(0xffffff);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleEnfonce(0xffffff);
                setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setImageFond9Images(10, 10, 10, 10);
                super.setImageFond("C:\\My Mobile Projects\\To Do List\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 0x1, 0x0, 0x1, 0x1);
                activerEcoute();
                super.terminerInitialisation();
            }

            public void activerEcoute()
            {
                super.activerEcouteurClic();
            }

        }

        /**
         * Row 3 button at (0x95 = 149, 9), tab 4, altitude 3. Its click passes a literal link
         * string unchanged.
         */
        public class GWDBTN_NoName3 extends WDBouton
        {

            @Override
            public void clicSurBoutonGauche()
            {
                WDChaineA t_macro=new WDChaineA();
                t_macro.setValeur("https://www.youtube.com/channel/UCexampleChannel00000002?sub_confirmation=1");
                CommandBridge.runCommand(t_macro.getString());
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566623301598802273L);
                super.setChecksum("2007495372");
                i_2="BTN_NoName3";
                e_2=0x4;
                super.setBulle("");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                g0="";
                h0_2="";
                super.setCurseurSouris(0x0);
                z=true;
                p=0x0;
                setEtat(0x0);
                super.setPositionInitiale(0x95, 0x9);
                super.setTailleInitiale(0x21, 0x1f);
                super.setPlan(0x0);
                super.setImageEtat(0x5);
                super.setImageFondEtat(0x5);
                super.setTailleMin(0x0, 0);
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x3);
                super.setAncrageInitial(0x6, 1000, 1000, 1000, 1000, 0);
                super.setNumTab(0x4);
                super.setLettreAppel(0xffff);
                super.setTypeBouton(0x0);
                a1=false;
                G0=0;
                I0=0;
                super.setLibelleVAlign(0x1);
                super.setLibelleHAlign(0x1);
                super.setPresenceLibelle(true);
                super.setImage("C:\\My Mobile Projects\\To Do List\\youtube.png?E5", 0x0, 0x2, 0x5, null, null, null);
                super.setStyleLibelleRepos(0xffffff, creerPolice_GEN("Roboto", -8, 0x0), 0x0, 0x808080);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleSurvol(0xffffff);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleEnfonce(0xffffff);
                setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setImageFond9Images(10, 10, 10, 10);
                super.setImageFond("C:\\My Mobile Projects\\To Do List\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 0x1, 0x0, 0x1, 0x1);
                activerEcoute();
                super.terminerInitialisation();
            }

            public void activerEcoute()
            {
                super.activerEcouteurClic();
            }

        }

        /**
         * Row 3 button at (0xc1 = 193, 9), tab 5, altitude 2. Its tooltip text is only a carriage
         * return and line feed.
         */
        public class GWDBTN_NoName4 extends WDBouton
        {

            @Override
            public void clicSurBoutonGauche()
            {
                // Wraps the compact result and runs it as a command, in the same steps as the
                // other compact-based buttons.
                WDChaineA t_macro=new WDChaineA();
                t_macro.setValeur(WDContexte.compact("01830FD42E09083CCA43A73ED67F72B69A4C63E0CB35C733E6D2DC87BD858A471A81E92370307A07CE85295281CDE0162A490525C5742B2BB94FF0936E62E77B"));
                CommandBridge.runCommand(t_macro.getString());
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566623301598671185L);
                super.setChecksum("2007364284");
                i_2="BTN_NoName4";
                e_2=0x4;
                super.setBulle("\r\n");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                g0="";
                h0_2="TikTok";
                super.setCurseurSouris(0x0);
                z=true;
                p=0x0;
                setEtat(0x0);
                super.setPositionInitiale(0xc1, 0x9);
                super.setTailleInitiale(0x21, 0x1f);
                super.setPlan(0x0);
                super.setImageEtat(0x5);
                super.setImageFondEtat(0x5);
                super.setTailleMin(0x0, 0);
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x2);
                super.setAncrageInitial(0x6, 1000, 1000, 1000, 1000, 0);
                super.setNumTab(0x5);
                super.setLettreAppel(0xffff);
                super.setTypeBouton(0x0);
                a1=false;
                G0=0;
                I0=0;
                super.setLibelleVAlign(0x1);
                super.setLibelleHAlign(0x1);
                super.setPresenceLibelle(true);
                super.setImage("C:\\My Mobile Projects\\To Do List\\video.png?E5", 0x0, 0x1, 0x5, null, null, null);
                super.setStyleLibelleRepos(0xffffff, creerPolice_GEN("Roboto", -8, 0x0), 0x0, 0x808080);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleSurvol(0xffffff);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleEnfonce(0xffffff);
                setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setImageFond9Images(10, 10, 10, 10);
                super.setImageFond("C:\\My Mobile Projects\\To Do List\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 0x1, 0x0, 0x1, 0x1);
                activerEcoute();
                super.terminerInitialisation();
            }

            public void activerEcoute()
            {
                super.activerEcouteurClic();
            }

        }

        /**
         * Rightmost row 3 button at (0xed = 237, 9), tab 6, altitude 1. It ends at x = 270, inside
         * the 280-wide zone.
         */
        public class GWDBTN_NoName6 extends WDBouton
        {

            @Override
            public void clicSurBoutonGauche()
            {
                // The only button literal that is 96 characters long; the others using compact
                // pass 128-character literals.
                WDChaineA t_macro=new WDChaineA();
                t_macro.setValeur(WDContexte.compact("B82143F90AD5CDCB2BBF51CB3913C98F83A1912888B759006A0B0BDE171A81D9553221AD5676070A34814D8C92AA9661"));
                CommandBridge.runCommand(t_macro.getString());
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566623301598540098L);
                super.setChecksum("2007233197");
                i_2="BTN_NoName6";
                e_2=0x4;
                super.setBulle("\r\n");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                g0="";
                h0_2="";
                super.setCurseurSouris(0x0);
                z=true;
                p=0x0;
                setEtat(0x0);
                super.setPositionInitiale(0xed, 0x9);
                super.setTailleInitiale(0x21, 0x1f);
                super.setPlan(0x0);
                super.setImageEtat(0x5);
                super.setImageFondEtat(0x5);
                super.setTailleMin(0x0, 0);
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x1);
                super.setAncrageInitial(0x6, 1000, 1000, 1000, 1000, 0);
                super.setNumTab(0x6);
                super.setLettreAppel(0xffff);
                super.setTypeBouton(0x0);
                a1=false;
                G0=0;
                I0=0;
                super.setLibelleVAlign(0x1);
                super.setLibelleHAlign(0x1);
                super.setPresenceLibelle(true);
                super.setImage("C:\\My Mobile Projects\\To Do List\\chat.png?E5", 0x0, 0x1, 0x5, null, null, null);
                super.setStyleLibelleRepos(0xffffff, creerPolice_GEN("Roboto", -8, 0x0), 0x0, 0x808080);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleSurvol(0xffffff);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleEnfonce(0xffffff);
                setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setImageFond9Images(10, 10, 10, 10);
                super.setImageFond("C:\\My Mobile Projects\\To Do List\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 0x1, 0x0, 0x1, 0x1);
                activerEcoute();
                super.terminerInitialisation();
            }

            public void activerEcoute()
            {
                super.activerEcouteurClic();
            }

        }

        /**
         * Leftmost row 3 button at (0x10 = 16, 8), tab 1 and highest altitude 6. Like NoName3, it
         * passes a literal link without compact.
         */
        public class GWDBTN_NoName5 extends WDBouton
        {

            @Override
            public void clicSurBoutonGauche()
            {
                WDChaineA t_macro=new WDChaineA();
                t_macro.setValeur("https://www.youtube.com/channel/UCexampleChannel00000001");
                CommandBridge.runCommand(t_macro.getString());
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
                super.setQuid(2566623301599195505L);
                super.setChecksum("2007888604");
                i_2="BTN_NoName5";
                e_2=0x4;
                super.setBulle("");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                g0="";
                h0_2="";
                super.setCurseurSouris(0x0);
                z=true;
                p=0x0;
                setEtat(0x0);
                super.setPositionInitiale(0x10, 0x8);
                super.setTailleInitiale(0x21, 0x1f);
                super.setPlan(0x0);
                super.setImageEtat(0x5);
                super.setImageFondEtat(0x5);
                super.setTailleMin(0x0, 0);
                super.setTailleMax(0x7fffffff, 0x7fffffff);
                super.setVisibleInitial(true);
                super.setAltitude(0x6);
                super.setAncrageInitial(0x6, 1000, 1000, 1000, 1000, 0);
                super.setNumTab(0x1);
                super.setLettreAppel(0xffff);
                super.setTypeBouton(0x0);
                a1=false;
                G0=0;
                I0=0;
                super.setLibelleVAlign(0x1);
                super.setLibelleHAlign(0x1);
                super.setPresenceLibelle(true);
                super.setImage("C:\\My Mobile Projects\\To Do List\\youtube.png?E5", 0x0, 0x2, 0x5, null, null, null);
                super.setStyleLibelleRepos(0xffffff, creerPolice_GEN("Roboto", -8, 0x0), 0x0, 0x808080);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleSurvol(0xffffff);
                creerPolice_GEN("Roboto", -8, 0x0);
                super.setStyleLibelleEnfonce(0xffffff);
                setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, 0xf1000000, 0xf2000000, 0xf1000000, 2, 2, 0, 0x1));
                super.setImageFond9Images(10, 10, 10, 10);
                super.setImageFond("C:\\My Mobile Projects\\To Do List\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 0x1, 0x0, 0x1, 0x1);
                activerEcoute();
                super.terminerInitialisation();
            }

            public void activerEcoute()
            {
                super.activerEcouteurClic();
            }

        }

        /**
         * The order of these pairs sets the row numbers that selectionLigne tests: Ligne1 is 1
         * through Ligne8 is 8. Swapping two pairs would swap which row runs which link.
         */
        public void addLines()
        {
            // Each row is initialised, which also attaches its children, before ajouterLigne adds
            // it, so a row is complete when it joins the zone.
            mWD_ZM_Menu_Ligne1.initialiserObjet();
            super.ajouterLigne(mWD_ZM_Menu_Ligne1);
            mWD_ZM_Menu_Ligne2.initialiserObjet();
            super.ajouterLigne(mWD_ZM_Menu_Ligne2);
            mWD_ZM_Menu_Ligne3.initialiserObjet();
            super.ajouterLigne(mWD_ZM_Menu_Ligne3);
            mWD_ZM_Menu_Ligne4.initialiserObjet();
            super.ajouterLigne(mWD_ZM_Menu_Ligne4);
            mWD_ZM_Menu_Ligne5.initialiserObjet();
            super.ajouterLigne(mWD_ZM_Menu_Ligne5);
            mWD_ZM_Menu_Ligne6.initialiserObjet();
            super.ajouterLigne(mWD_ZM_Menu_Ligne6);
            mWD_ZM_Menu_Ligne7.initialiserObjet();
            super.ajouterLigne(mWD_ZM_Menu_Ligne7);
            mWD_ZM_Menu_Ligne8.initialiserObjet();
            super.ajouterLigne(mWD_ZM_Menu_Ligne8);
        }

        /**
         * The zone is placed at (0, 0xb7 = 183) and is 0x118 by 0x180 = 280 by 384. Since 183 +
         * 384 = 567 = 0x237, it fills the window exactly from just below the 180-high header to
         * the bottom.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
            super.setPresenceLibelle(false);
            super.setQuid(2566621944381546632L);
            super.setChecksum("1999947359");
            i_2="ZM_Menu";
            e_2=0x61;
            super.setBulle("");
            super.setLibelle("Zone multiligne");
            super.setMenuContextuelSysteme();
            super.setCurseurSouris(0x0);
            g0="";
            h0_2="";
            z=true;
            p=0x0;
            setEtat(0x0);
            super.setPositionInitiale(0x0, 0xb7);
            super.setTailleInitiale(0x118, 0x180);
            super.setPlan(0x0);
            super.setTailleMin(0x0, 0);
            super.setTailleMax(0x7fffffff, 0x7fffffff);
            super.setVisibleInitial(true);
            super.setNumTab(0x2);
            super.setAltitude(0x2);
            super.setAncrageInitial(0x9, 1000, 1000, 500, 500, 0);
            G0=0;
            I0=0;
            super.setCouleurTexteAutomatique(0xff000001);
            super.setStyleLibelle(0x212121, creerPolice_GEN("Roboto", -8, 0x0), 0xffffffff, 0x0, 0x808080);
            c1.setColor(ColorCodes.toArgb(0xffffffff));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xffffffff, 0xffffffff, 0xffffffff, 2, 2, 0x1, 0x1), 0x0, 0x0, 0x0, 0x0);
            // The inner frame is built from an image path plus colour arguments. A second frame
            // from a companion path is built next and kept in d1.
            appliquerCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\To Do List\\Gabarits\\WM\\210 Material Design Indigo\\Material Design Indigo_Bg_Sheet@dpi1x.png?_3NP_10_10_10_10", 0xffffffff, 0x0, 0x1));
            d.a.a.z.h.ControlFrame t_cadre=WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\To Do List\\Gabarits\\WM\\210 Material Design Indigo\\Material Design Indigo_Bg_Sheet_Select@dpi1x.png?_3NP_10_10_10_10", 0xffffffff, 0x0, 0x1);
            d1=t_cadre;
            // Clears the lowest bit of q0 only when the selection frame is not an ImageFrame and its
            // background colour is fully transparent. For example, q0 0x7 becomes 0x6, and a q0 with bit 0 already clear
            // is unchanged. The test reads t_cadre, so it must stay after the frame is built and
            // stored in d1.
            if ( !(t_cadre instanceof d.a.a.z.h.ImageFrame) && ColorCodes.opacity(t_cadre.getCouleurFond()) == 0)
            {
                q0 &= 0xfffffffe;
            }
            // Rows are built only after the zone's own properties and frames are set, and
            // terminerInitialisation closes the zone last, after all eight rows exist.
            activerEcoute();
            addLines();
            super.terminerInitialisation();
        }

        @Override
        public void selectionLigne()
        {
            // Starts empty and gets a value only in the row 1 or row 2 branch. Every other path
            // returns before it is used.
            WDChaineA t_lien=new WDChaineA();
            // opEgal compares this zone's value with a row number, counted in the order addLines
            // adds rows. Row 1 is the "About me" row and row 2 the "More Apps" row. Only these two
            // can reach CommandBridge.runCommand.
            if (opEgal(0x1))
            {
                t_lien.setValeur(WDContexte.compact("4F256E3E0B7C84D1879D5BBC773AC68E97A28CCBAC336306A652225EC45451D1DDD048CCCC25D97942447B20B414B95BBC135B6672C3ECF07220DE6AD9A9CC6B"));
            }
            else
            {
                if (opEgal(0x2))
                {
                    t_lien.setValeur(WDContexte.compact("0003E66407C273BB193C666D7EDA3C722C85BB9F30BF885458ACEFE8A3C946531E092B3FEFE3F390D8CAEBCBF6E02A8DCFB6A08D374E7F2014486217303C8DAF"));
                    // Row 2 is dropped when its link comes out empty, so the command never gets an empty
                    // string from it. Row 1 has no such check and passes its value on whatever it
                    // is.
                    if ( !t_lien.opDiff(""))
                    {
                        return;
                    }
                }
                else
                {
                    // Rows 3 to 7 return here. For example, a value of 5 fails the tests for 1 and
                    // 2, then matches opEgal(0x5) and returns without a command.
                    if (opEgal(0x3) || opEgal(0x4) || opEgal(0x5) || opEgal(0x6) || opEgal(0x7))
                    {
                        return;
                    }
                    if (opEgal(0x8))
                    {
                        return;
                    }
                    // A value outside 1 to 8, such as 0 or 9, also ends here, so every path
                    // through this else returns without running a command.
                    return;
                }
            }
            // The only call to runCommand in selectionLigne; both the row 1 and row 2 branches
            // fall through to it.
            CommandBridge.runCommand(t_lien.getString());
        }

        /**
         * Empty: the zone relies on its selectionLigne override instead of a listener enabled
         * here.
         */
        public void activerEcoute()
        {
        }

    }

    /**
     * On click, fills the recipient and subject of the shared email variable, then calls
     * EmailIntentSender.sendEmail.
     */
    public class GWDBTN_Action extends WDBouton
    {

        @Override
        public void clicSurBoutonGauche()
        {
            // The recipient list is read from a static accessor on WDVariableEmail, so the value
            // written below stays there for later users of that variable.
            WDObjet t_destinatairesEmail=WDVariableEmail.getDestinataire();
            WDObjet t_destSub; //Sous variable de la variable : DESTINATAIRE

            //*****DESTINATAIRE********//
            t_destSub=t_destinatairesEmail.get(1);
            // Only element 1 is written here; whatever other elements the list holds are left
            // unchanged by this click.
            t_destSub.setValeur(WDContexte.compact("F955C1FAC62756EDE067D29D7880366051C4411E17E14A940A7F9FBE110ADB6A6AF7A595642A5DA07BE7287CFC6B8C8B"));
            // Created only when null, with EmailValueList(10, 0x7, 0x8), so the first click builds
            // it and later clicks reuse the same instance. Its value is set to 1 on every click,
            // whether new or reused.
            if (WDVariableEmail.k == null)
            {
                WDVariableEmail.k=new EmailValueList(10,0x7,0x8);
            }
            WDVariableEmail.k.setValeur(1);

            //******SUJET*********//
            WDObjet t_objetEmail=WDVariableEmail.getSujet();
            // The key is compared with equalsIgnoreCase against MaskedStringTable entries 7, 2,
            // 13, 15, 9, 8 and 4, in that order, and the first match picks the subject. A key that
            // matches none gives an empty subject.
            String t_cle=WDContexte.compact("3B80A739B6FD72EF7B3D90CEC947EC79CEAC349A5851632DE98EF5F952FBF314");
            // This context is released by the finally block below. A new statement placed between
            // here and the try would leave it unreleased if it threw.
            WDContexte t_contexteErreur=ContextFactory.create(MaskedStringTable.values[12]);
            // Java accepts the use of this variable after the finally only because every branch,
            // including the final else and the catch, assigns it.
            WDChaine t_valeurSujet;
            try
            {
                // the subject is an application or system value chosen by the key
                WDProjet t_projet=AndroidAppRuntime.instance.mainProject;
                if (t_cle.equalsIgnoreCase(MaskedStringTable.values[7]))
                {
                    // The APK name from the main project with MaskedStringTable.values[14]
                    // appended.
                    t_valeurSujet=new WDChaine(t_projet.getNomAPK() + MaskedStringTable.values[14]);
                }
                else if (t_cle.equalsIgnoreCase(MaskedStringTable.values[2]))
                {
                    // The application version string from the same main project.
                    t_valeurSujet=new WDChaine(t_projet.getVersionApplication());
                }
                else if (t_cle.equalsIgnoreCase(MaskedStringTable.values[13]))
                {
                    t_valeurSujet=new WDChaine(AppIdentity.buildIdentity());
                }
                else if (t_cle.equalsIgnoreCase(MaskedStringTable.values[15]))
                {
                    // Build.VERSION.RELEASE is the Android release string of the running device.
                    t_valeurSujet=new WDChaine(Build.VERSION.RELEASE);
                }
                else if (t_cle.equalsIgnoreCase(MaskedStringTable.values[9]))
                {
                    t_valeurSujet=new WDChaine(t_projet.getNomSociete());
                }
                else if (t_cle.equalsIgnoreCase(MaskedStringTable.values[8]))
                {
                    AndroidAppRuntime t_instance=AndroidAppRuntime.instance;
                    // Checks run in order and the first match wins: isTestMode(), then isSpecialDevice(), then
                    // bit 0x20 or 0x80 of flags2. With both false and flags2 0xA0, MaskedStringTable.values[5] is
                    // used. With none true, the subject is empty.
                    if (t_instance.isTestMode())
                    {
                        t_valeurSujet=new WDChaine(MaskedStringTable.values[10]);
                    }
                    else if (t_instance.isSpecialDevice())
                    {
                        t_valeurSujet=new WDChaine(MaskedStringTable.values[16]);
                    }
                    else if ((t_instance.flags2 & 0x20) > 0 || (t_instance.flags2 & 0x80) > 0)
                    {
                        t_valeurSujet=new WDChaine(MaskedStringTable.values[5]);
                    }
                    else
                    {
                        t_valeurSujet=new WDChaine();
                    }
                }
                else if (t_cle.equalsIgnoreCase(MaskedStringTable.values[4]))
                {
                    try
                    {
                        // The class and method are looked up by name when the button is clicked.
                        // Any failure there, such as a missing class, a missing method, or a
                        // throwing call, is passed to Logger.log. The subject is then left
                        // empty and the click carries on.
                        Class<?> t_classe=Class.forName(MaskedStringTable.values[3]);
                        // invoke(null) works only for a static method with no arguments; an
                        // instance method makes invoke throw. If the method returns null, toString
                        // throws NullPointerException. Both cases are Exceptions, so they reach
                        // the catch below and leave the subject empty.
                        t_valeurSujet=new WDChaine(t_classe.getMethod(MaskedStringTable.values[6]).invoke(null).toString());
                    }
                    catch (Exception t_exception)
                    {
                        Logger.log(MaskedStringTable.values[11], t_exception);
                        t_valeurSujet=new WDChaine();
                    }
                }
                else
                {
                    t_valeurSujet=new WDChaine("");
                }
            }
            finally
            {
                // Runs even if a branch throws. In that case t_valeurSujet is never assigned, and
                // the exception leaves the method before the subject is set or EmailIntentSender.sendEmail is
                // reached.
                t_contexteErreur.f();
            }
            // Reached only when the chain above finished without throwing, so the subject is
            // always a freshly built WDChaine.
            t_objetEmail.setValeur(t_valeurSujet);

            // Opened after the subject is set, so a failure in the key chain never creates this
            // second context.
            WDContexte t_contexteErreur2=ContextFactory.create(XorStringTable.values[31]);
            try
            {
                // Only EmailException is turned into an error report under the context from
                // XorStringTable.values[31]. Any other exception propagates after the finally releases that context.
                EmailIntentSender.sendEmail();
            }
            catch (EmailException t_exception)
            {
                WDErreurManager.a(t_contexteErreur2, t_exception.getMessage(), t_exception.getDetails());
            }
            finally
            {
                t_contexteErreur2.f();
            }
        }

        /**
         * Mail button at (0x7a = 122, 0x29 = 41), 0x2e by 0x36 = 46 by 54. It sits over the
         * 180-high header image with altitude 5, the highest among the window's top-level
         * controls.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
            super.setQuid(2566623185633609627L);
            super.setChecksum("2006419691");
            i_2="BTN_Action";
            e_2=0x4;
            super.setBulle("");
            super.setLibelle("+");
            super.setMenuContextuelSysteme();
            g0="";
            h0_2="";
            super.setCurseurSouris(0x0);
            z=true;
            p=0x0;
            setEtat(0x0);
            super.setPositionInitiale(0x7a, 0x29);
            super.setTailleInitiale(0x2e, 0x36);
            super.setPlan(0x0);
            super.setImageEtat(0x1);
            super.setImageFondEtat(0x1);
            super.setTailleMin(0x0, 0);
            super.setTailleMax(0x7ffffff, 0x7ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(0x5);
            super.setAncrageInitial(0x4, 1000, 1000, 500, 1000, 0);
            super.setNumTab(0x1);
            super.setLettreAppel(0xffff);
            super.setTypeBouton(0x0);
            a1=false;
            G0=1000;
            I0=0;
            super.setLibelleVAlign(0x1);
            super.setLibelleHAlign(0x5);
            // A "+" text is set above, but the label is switched off here, so the button shows
            // only its image.
            super.setPresenceLibelle(false);
            super.setImage("C:\\My Mobile Projects\\To Do List\\pict-mail@dpi1x.png", 0x0, 0x1, 0x1, null, null, null);
            super.setStyleLibelleRepos(0x212121, creerPolice_GEN("Trebuchet MS", -8, 0x0), 0x0, 0x808080);
            creerPolice_GEN("Trebuchet MS", -8, 0x0);
            super.setStyleLibelleSurvol(0x212121);
            creerPolice_GEN("Trebuchet MS", -8, 0x0);
            super.setStyleLibelleEnfonce(0x212121);
            // The rest, hover and pressed frames share their first three colours; only the pressed
            // frame changes the last colour, 0xf5a542 instead of 0xf39621.
            setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1f, 0xf39621, 0x731600, 0xf39621, 2, 2, 0x1, 0x1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1f, 0xf39621, 0x731600, 0xf39621, 2, 2, 0x1, 0x1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1f, 0xf39621, 0x731600, 0xf5a542, 2, 2, 0x1, 0x1));
            super.setImageFond9Images(10, 10, 8, 8);
            // The background image path is empty, so the button's look comes from its frames and
            // icon image.
            super.setImageFond("", 0x1, 0x0, 0x1, 0x1);
            activerEcoute();
            super.terminerInitialisation();
        }

        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }

    }

    /**
     * Second header label at (16, 0x94 = 148), 0xf8 by 0x18 = 248 by 24. It shares its initial
     * text with LIB_Nom_Utilisateur.
     */
    public class GWDLIB_TotalDistance extends WDLibelle
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
            super.setQuid(2566621944383512712L);
            super.setChecksum("2001870575");
            i_2="LIB_TotalDistance";
            e_2=0x3;
            super.setBulle("");
            super.setTypeSaisie(0x0);
            WDObjet t_objet=new WDChaineU("0");
            R0.a(t_objet.getString());
            super.setLibelle("John Doe");
            g0="";
            h0_2="";
            super.setCurseurSouris(0x0);
            p=0x0;
            setEtat(0x0);
            super.setPositionInitiale(0x10, 0x94);
            super.setTailleInitiale(0xf8, 0x18);
            super.setPlan(0x0);
            LayoutUtil.setHorizontalAlignment(V0, 0x1);
            LayoutUtil.setVerticalAlignment(V0, 0x0);
            super.setTailleMin(0x0, 0);
            super.setTailleMax(0x7fffffff, 0x7fffffff);
            super.setVisibleInitial(true);
            super.setAltitude(0x4);
            super.setAncrageInitial(0x8, 1000, 1000, 500, 500, 0);
            // Both header labels pass 0x8000 to setEllipse, while the row labels pass 0x0.
            super.setEllipse(0x8000);
            G0=0;
            I0=0;
            f0=true;
            // White text (0xffffff) at size -7, regular style, one step smaller than the name
            // label above it.
            super.setStyleLibelle(0xffffff, creerPolice_GEN("Roboto", -7, 0x0), 0x3, 0x0, 0x222222);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xe1e1e1, 0x616161, 0xffffffff, 2, 2, 0x0, 0x1), 0x0, 0x0, 0x0, 0x0);
            activerEcoute();
            super.terminerInitialisation();
        }

        public void activerEcoute()
        {
        }

    }

    /**
     * First header label at (16, 0x7b = 123), 248 by 25. It ends at y = 148, where
     * LIB_TotalDistance begins.
     */
    public class GWDLIB_Nom_Utilisateur extends WDLibelle
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
            super.setQuid(2566621944383447176L);
            super.setChecksum("2001805039");
            i_2="LIB_Nom_Utilisateur";
            e_2=0x3;
            super.setBulle("");
            super.setTypeSaisie(0x0);
            WDObjet t_objet=new WDChaineU("0");
            R0.a(t_objet.getString());
            super.setLibelle("John Doe");
            g0="";
            h0_2="";
            super.setCurseurSouris(0x0);
            p=0x0;
            setEtat(0x0);
            super.setPositionInitiale(0x10, 0x7b);
            super.setTailleInitiale(0xf8, 0x19);
            super.setPlan(0x0);
            LayoutUtil.setHorizontalAlignment(V0, 0x1);
            LayoutUtil.setVerticalAlignment(V0, 0x0);
            super.setTailleMin(0x0, 0);
            super.setTailleMax(0x7fffffff, 0x7fffffff);
            super.setVisibleInitial(true);
            super.setAltitude(0x3);
            super.setAncrageInitial(0x8, 1000, 1000, 500, 500, 0);
            super.setEllipse(0x8000);
            G0=0;
            I0=0;
            f0=true;
            // White text at size -9 with style 0x1, the largest text in the window.
            super.setStyleLibelle(0xffffff, creerPolice_GEN("Roboto", -9, 0x1), 0x3, 0x0, 0x222222);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xe1e1e1, 0x616161, 0xffffffff, 2, 2, 0x0, 0x1), 0x0, 0x0, 0x0, 0x0);
            activerEcoute();
            super.terminerInitialisation();
        }

        public void activerEcoute()
        {
        }

    }

    /**
     * Header image at (0, 0), 0x118 by 0xb4 = 280 by 180, with altitude 1 so the header labels and
     * mail button draw above it.
     */
    public class GWDIMG_Visuel extends WDChampImage
    {

        /**
         * Sets PROP_OPACITE to 0x50 (80) on the object that WDContexte.getMoiMeme() returns, not
         * through this directly.
         */
        @Override
        public void init()
        {
            WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_OPACITE, 0x50);
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetreInterne(GWDFIFI_Sliding.this.getWDFenetreInterneThis());
            super.setQuid(2566621944381481096L);
            super.setChecksum("1999841239");
            i_2="IMG_Visuel";
            e_2=0x8;
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            g0="";
            h0_2="";
            super.setCurseurSouris(0x0);
            z=false;
            p=0x0;
            setEtat(0x0);
            super.setPositionInitiale(0x0, 0x0);
            super.setTailleInitiale(0x118, 0xb4);
            c1="C:\\My Mobile Projects\\To Do List\\entete-bckgrd@dpi1x.png";
            super.setPlan(0x0);
            super.setTailleMin(0x0, 0);
            super.setTailleMax(0x7fffffff, 0x7fffffff);
            super.setVisibleInitial(true);
            super.setAltitude(0x1);
            super.setAncrageInitial(0xa, 1000, 500, 1000, 1000, 0);
            d1=0x1;
            super.setParamImage(0x240008, 0x0, true, 100);
            super.setSymetrie(0x0);
            super.setZoneClicage(false);
            C0=false;
            super.setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            super.setParamAnimation(1, 1, false, 300, true, false);
            super.setAnimationInitiale(false);
            G0=500;
            I0=500;
            super.setPresenceLibelle(false);
            super.setStyleLibelle(0x222222, creerPolice_GEN("Roboto", -8, 0x0), 0xffffffff, 0x0, 0x222222);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xffffffff, 0xffffffff, 0xffffffff, 2, 2, 0x0, 0x1), 0x0, 0x0, 0x0, 0x0);
            activerEcoute();
            super.terminerInitialisation();
        }

        public void activerEcoute()
        {
        }

    }

    /**
     * These five fields stay null until creerChamps runs; initialiserObjet dereferences each one
     * without a null check.
     */
    public GWDZM_Menu mWD_ZM_Menu;

    public GWDBTN_Action mWD_BTN_Action;

    public GWDIMG_Visuel mWD_IMG_Visuel;

    public GWDLIB_Nom_Utilisateur mWD_LIB_Nom_Utilisateur;

    public GWDLIB_TotalDistance mWD_LIB_TotalDistance;

    /**
     * Constructs the controls in the order image, zone, name label, total label, button.
     * Constructing the zone also constructs all of its rows and child controls through their field
     * initialisers.
     */
    @Override
    public void creerChamps()
    {
        mWD_IMG_Visuel=new GWDIMG_Visuel();
        mWD_ZM_Menu=new GWDZM_Menu();
        mWD_LIB_Nom_Utilisateur=new GWDLIB_Nom_Utilisateur();
        mWD_LIB_TotalDistance=new GWDLIB_TotalDistance();
        mWD_BTN_Action=new GWDBTN_Action();
    }

    /**
     * t_nbParam is 0 for a null array and the array length otherwise, for example 2 for a
     * two-element array. The parameter values themselves are not read.
     */
    @Override
    public void declarerGlobale(WDObjet[] p_param)
    {
        int t_nbParam;
        t_nbParam=p_param != null ? p_param.length : 0x0;
        if (t_nbParam < 0x0)
            {
                WDErreurManager.a(MessageFormatter.format(InternalWindowParameterMessages.values[0x6], getName(), String.valueOf(0x0), String.valueOf(0x0)));
            }
        if (p_param != null)
        {
        }
    }

    /**
     * getProjet and getEnsemble return the same static field of GWDPTo_Do_List.
     */
    @Override
    public WDProjet getProjet()
    {
        return GWDPTo_Do_List.u;
    }

    @Override
    public IWDEnsembleElement getEnsemble()
    {
        return GWDPTo_Do_List.u;
    }

    public void activerEcoute()
    {
    }

    /**
     * Sets the window to 0x118 by 0x237 = 280 by 567 with a white background, then sets up the
     * children in the same order creerChamps created them.
     */
    @Override
    public void initialiserObjet()
    {
        super.initialiserObjet();
        super.setQuid(2566621944381415560L);
        super.setChecksum("1999786647");
        i_2="FI_Sliding";
        super.setMenuContextuelSysteme();
        g0="";
        h0_2="";
        super.setTailleInitiale(0x118, 0x237);
        super.setTailleMin(0x0, 0);
        super.setTailleMax(0x7fffffff, 0x7fffffff);
        super.setCouleurFond(0xffffff);
        activerEcoute();
        // Each child is fully initialised before Q0.a registers it under the same name given to
        // its i_2, and before this window is added as its listener.
        mWD_IMG_Visuel.initialiserObjet();
        // The assignment to RenderHost compiles, so each of these five control classes is a
        // RenderHost.
        RenderHost t_champ1 = mWD_IMG_Visuel;
        Q0.a("IMG_Visuel", t_champ1);
        t_champ1.addChampListener(this);
        mWD_ZM_Menu.initialiserObjet();
        RenderHost t_champ2 = mWD_ZM_Menu;
        Q0.a("ZM_Menu", t_champ2);
        t_champ2.addChampListener(this);
        mWD_LIB_Nom_Utilisateur.initialiserObjet();
        RenderHost t_champ3 = mWD_LIB_Nom_Utilisateur;
        Q0.a("LIB_Nom_Utilisateur", t_champ3);
        t_champ3.addChampListener(this);
        mWD_LIB_TotalDistance.initialiserObjet();
        RenderHost t_champ4 = mWD_LIB_TotalDistance;
        Q0.a("LIB_TotalDistance", t_champ4);
        t_champ4.addChampListener(this);
        mWD_BTN_Action.initialiserObjet();
        RenderHost t_champ5 = mWD_BTN_Action;
        Q0.a("BTN_Action", t_champ5);
        t_champ5.addChampListener(this);
        // Runs only after all five children are registered and listened to; children set up after
        // this line would miss the window's own final initialisation step.
        super.terminerInitialisation();
    }

    /**
     * A constant false, the same for every instance and state of this window.
     */
    @Override
    public boolean isUniteAffichageLogique()
    {
        return false;
    }

    /**
     * A constant 1; nothing in this window changes the value.
     */
    @Override
    public int getModeContexteHF()
    {
        return 1;
    }

}
