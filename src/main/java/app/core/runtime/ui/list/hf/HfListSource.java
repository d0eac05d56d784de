/*
 * Types an item source whose context is an HF ContextSource.
 */
package app.core.runtime.ui.list.hf;

import app.database.hf.ContextSource;

import app.core.runtime.util.items.ItemSource;

public
interface HfListSource extends ItemSource<ContextSource>
{
}
