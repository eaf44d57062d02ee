/*
 * Feeds the visitor list. Each row shows the item's 1-based position, label and image, or a lock
 * image with a prompt to buy, rate or share, depending on how many rows the activity exposes, the
 * item's rating tier and the flags from UnlockManager. getCount caps the list at the activity's
 * static visibleUserCount. getView picks the row state through nested branches keyed first on that
 * count, then on the rating. A final pass for isAllUnlocked overrides the earlier result, and the
 * text is uppercased last.
 */
package com.tallenia;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VisitorListAdapter extends BaseAdapter {
    NaviActivityNew activity;
    /**
     * The constructor replaces this with the caller's list itself, so later changes to that list
     * appear after notifyDataSetChanged.
     */
    ArrayList<VisitorItem> items = new ArrayList<VisitorItem>();
    LayoutInflater inflater;
    String label = "";
    /**
     * Created per adapter from the activity; every row decision asks it for the current lock,
     * rated, shared and purchase flags.
     */
    UnlockManager unlocks;

    /**
     * The list must be non-null, since its size is printed at once; the inflater is bound to the
     * activity's context for row layouts.
     */
    public VisitorListAdapter(NaviActivityNew act, ArrayList<VisitorItem> visitors) {
        unlocks = new UnlockManager(act);
        items = visitors;
        activity = act;
        System.out.println("size ad " + items.size());
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // Returns the smaller of visibleUserCount and the list size. For example, a count of 20
        // with 12 items gives 12 rows, and 20 with 35 items gives 20, so positions past the cap
        // are never requested.
        if (NaviActivityNew.visibleUserCount <= items.size()) {
            return NaviActivityNew.visibleUserCount;
        } else {
            return items.size();
        }
    }

    /**
     * Indexes straight into the list; a position outside it throws IndexOutOfBoundsException.
     */
    public VisitorItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow the list order rather than the items.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder;

        // Rows are recycled. A new row is inflated, with a null parent so the layout root's params
        // are dropped, and its two views are cached only when convertView is null. Otherwise the
        // cached holder is reused, so each branch below sets both text and image to overwrite the
        // previous row.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.list_item1, null);
            holder.nameView = convertView.findViewById(R.id.user_txtname);
            holder.iconView = convertView.findViewById(R.id.imageview_player);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // With exactly 10 rows the rating is not checked. Every row is shown when isLockEnabled is
        // false or isFirstGroupUnlocked is true; otherwise only items with their own unlocked flag
        // set are shown.
        if (NaviActivityNew.visibleUserCount == 10) {
            if (unlocks.isLockEnabled()) {
                if (unlocks.isFirstGroupUnlocked()) {
                    Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                    // Row text is the 1-based position, a space and the label, so position 4
                    // labelled "Red" gives "5 Red" before the final uppercasing.
                    holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                } else {
                    if (items.get(position).isUnlocked()) {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    } else {
                        holder.nameView.setText(String.valueOf(position + 1) + " Buy to unlock");
                        // The load still goes through Picasso, so this request replaces any image
                        // pending or left on a recycled view while the lock placeholder is set.
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                    }
                }
            } else {
                Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
            }
        } else if (NaviActivityNew.visibleUserCount == 20) {
            if (items.get(position).getRating() <= 9) {
                if (unlocks.isLockEnabled()) {
                    if (unlocks.isFirstGroupUnlocked()) {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    } else {
                        if (items.get(position).isUnlocked()) {
                            Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                            holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                        } else {
                            holder.nameView.setText(String.valueOf(position + 1) + " Buy to unlock");
                            Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                        }
                    }
                } else {
                    Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                    holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                }
            } else if (items.get(position).getRating() >= 10 && items.get(position).getRating() < 15) {
                // For 10 to 14, isPurchased alone reveals the item and isRated only chooses the
                // prompt. Not rated gives "Rate 5 star"; rated but not purchased still gives "Buy
                // to unlock", e.g. "3 Buy to unlock" at position 2.
                if (!unlocks.isRated()) {
                    if (!unlocks.isPurchased()) {
                        holder.nameView.setText(String.valueOf(position + 1) + " Rate 5 star");
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                    } else {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    }
                } else {
                    if (!unlocks.isPurchased()) {
                        holder.nameView.setText(String.valueOf(position + 1) + " Buy to unlock");
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                    } else {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    }
                }
            } else if (items.get(position).getRating() >= 15 && items.get(position).getRating() < 20) {
                // Same shape for 15 to 19: only isPurchased reveals the item, and isShared
                // switches the prompt from "Share Application" to "Buy to unlock".
                if (!unlocks.isShared()) {
                    if (!unlocks.isPurchased()) {
                        holder.nameView.setText(String.valueOf(position + 1) + " Share Application");
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                    } else {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    }
                } else {
                    if (!unlocks.isPurchased()) {
                        holder.nameView.setText(String.valueOf(position + 1) + " Buy to unlock");
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                    } else {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    }
                }
            } else {
                // Ratings of 20 and above get no unlock check in the 20-row case.
                Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
            }
        } else if (NaviActivityNew.visibleUserCount >= 30) {
            if (items.get(position).getRating() <= 9) {
                if (unlocks.isLockEnabled()) {
                    if (unlocks.isFirstGroupUnlocked()) {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    } else {
                        if (items.get(position).isUnlocked()) {
                            Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                            holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                        } else {
                            holder.nameView.setText(String.valueOf(position + 1) + " Buy to unlock");
                            Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                        }
                    }
                } else {
                    Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                    holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                }
            } else if (items.get(position).getRating() >= 10 && items.get(position).getRating() < 15) {
                if (!unlocks.isRated()) {
                    if (!unlocks.isPurchased()) {
                        holder.nameView.setText(String.valueOf(position + 1) + " Rate 5 star");
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                    } else {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    }
                } else {
                    if (!unlocks.isPurchased()) {
                        holder.nameView.setText(String.valueOf(position + 1) + " Buy to unlock");
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                    } else {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    }
                }
            } else if (items.get(position).getRating() >= 15 && items.get(position).getRating() < 20) {
                if (!unlocks.isShared()) {
                    if (!unlocks.isPurchased()) {
                        holder.nameView.setText(String.valueOf(position + 1) + " Share Application");
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                    } else {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    }
                } else {
                    if (!unlocks.isPurchased()) {
                        holder.nameView.setText(String.valueOf(position + 1) + " Buy to unlock");
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                    } else {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    }
                }
            } else if (items.get(position).getRating() >= 20 && items.get(position).getRating() < 25) {
                // Ratings 20 to 24 have no rate or share route; only isPurchased reveals them.
                if (!unlocks.isPurchased()) {
                    holder.nameView.setText(String.valueOf(position + 1) + " Buy to unlock");
                    Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                } else {
                    Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                    holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                }

            } else if (items.get(position).getRating() >= 25) {
                Log.e(">25", ">25");
                // This branch already has a rating of 25 or more, so this test selects 25 to 49.
                if (items.get(position).getRating() <= 49) {
                    Log.e("49", "49");
                    // Ratings 25 to 49 depend only on isRange25To49Unlocked, not on isPurchased.
                    if (unlocks.isRange25To49Unlocked()) {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    } else {
                        holder.nameView.setText(String.valueOf(position + 1) + " Buy to unlock");
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);

                    }
                } else if (items.get(position).getRating() >= 50 && items.get(position).getRating() < 100) {
                    Log.e("50 to 100", "50 to 100");
                    // Ratings 50 to 99 depend only on their own flag, independent of isPurchased.
                    if (unlocks.isRange50To99Unlocked()) {
                        Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                        holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                    } else {
                        holder.nameView.setText(String.valueOf(position + 1) + " Buy to unlock");
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);

                    }
                } else {
                    // Reached for ratings of 100 and above: with isAllUnlocked the item is shown
                    // through the final else, otherwise the row reads "Buy to unlock".
                    if (unlocks.isAllUnlocked()) {
                        Log.e("100 to 200", "10 to 200");
                        if (items.get(position).getRating() >= 10 && items.get(position).getRating() < 15) {
                            if (!unlocks.isRated()) {
                                holder.nameView.setText(String.valueOf(position + 1) + " Rate 5 star");
                                Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                            } else {
                                Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                                holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                            }
                        } else if (items.get(position).getRating() >= 15 && items.get(position).getRating() < 20) {
                            if (!unlocks.isShared()) {
                                holder.nameView.setText(String.valueOf(position + 1) + " Share Application");
                                Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                            } else {
                                Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                                holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                            }
                        } else {
                            Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                            holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                        }
                    } else {
                        Log.e("else to 200", "else to 200");
                        holder.nameView.setText(String.valueOf(position + 1) + " Buy to unlock");
                        Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);

                    }
                }
            }
        }

        //for all unlocked checking

        if (unlocks.isAllUnlocked()) {
            // Runs after the count-based branches at every row count, so when isAllUnlocked is
            // true it overwrites what they set. Ratings 10 to 14 then depend only on isRated, 15
            // to 19 only on isShared, with no purchase needed, and all other ratings are shown.
            // For example, a rating-22 row that showed "Buy to unlock" in the 30-row case is
            // switched to its label here.
            if (items.get(position).getRating() >= 10 && items.get(position).getRating() < 15) {
                if (!unlocks.isRated()) {
                    holder.nameView.setText(String.valueOf(position + 1) + " Rate 5 star");
                    Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                } else {
                    Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                    holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                }
            } else if (items.get(position).getRating() >= 15 && items.get(position).getRating() < 20) {
                if (!unlocks.isShared()) {
                    holder.nameView.setText(String.valueOf(position + 1) + " Share Application");
                    Picasso.with(activity).load("https://").placeholder(R.drawable.lock_icon).into(holder.iconView);
                } else {
                    Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                    holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
                }
            } else {
                Picasso.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.lock_icon).into(holder.iconView);
                holder.nameView.setText(String.valueOf(position + 1) + " " + items.get(position).getLabel());
            }

        }

        // Uppercasing in the default locale runs last so it covers every branch: position 0
        // labelled "Blue" becomes "1 BLUE", and a prompt at position 3 becomes "4 BUY TO UNLOCK".
        holder.nameView.setText(holder.nameView.getText().toString().toUpperCase());


        return convertView;
    }

    /**
     * Kept on the recycled view's tag so findViewById runs only when a row is first inflated.
     */
    private class ItemViewHolder {
        TextView nameView;
        ImageView iconView;
    }

}
