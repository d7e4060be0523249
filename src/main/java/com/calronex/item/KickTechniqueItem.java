package com.calronex.item;

import com.calronex.util.KickLevelAccessor;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * Scroll that raises the user's kick level to the "Tier" stored on the stack.
 */
public class KickTechniqueItem extends class_1792 {

    public KickTechniqueItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // 1. Get the Tier from the book we are holding.
        int bookTier = 1;
        // Without a tag or a "Tier" entry the book counts as Tier 1.
        if (stack.method_7985() && stack.method_7969().method_10545("Tier")) {
            bookTier = stack.method_7969().method_10550("Tier");
        }

        // The level only changes when field_9236 is false. Otherwise the method returns
        // method_22427 with the stack untouched.
        if (!world.field_9236) {
            // 2. Get the Player's current Tier.
            int currentLevel = ((KickLevelAccessor) user).getKickLevel();

            // 3. THE GATEKEEPER CHECK
            // Logic: We can ONLY learn if bookTier is STRICTLY GREATER than playerLevel.
            // Example: Player is Tier 1. Book is Tier 1. -> 1 > 1 is FALSE. (Fail)
            // Example: Player is Tier 1. Book is Tier 2. -> 2 > 1 is TRUE.  (Success)
            if (bookTier > currentLevel) {
                // 4. Level Up
                ((KickLevelAccessor) user).setKickLevel(bookTier);

                // 5. Feedback
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                    class_3417.field_14709, class_3419.field_15248, 1.0F, 1.0F);
                
                // The § codes colour the message; the text is built from the book tier, not the
                // previous level.
                user.method_7353(class_2561.method_43470("§6Technique Learned: §fKick Tier " + bookTier + "!"), true);
                
                // 6. Consume Item (unless in creative)
                if (!user.method_7337()) {
                    // Runs only after the new level is stored, so a rejected use never costs the
                    // scroll.
                    stack.method_7934(1);
                }
                
                return class_1271.method_22427(stack);
            } else {
                // We are already equal or higher tier.
                user.method_7353(class_2561.method_43470("§cYou already know this technique (or better)."), true);
                return class_1271.method_22431(stack); // Fail -> Item is NOT consumed
            }
        }

        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // 1. Get Tier safely
        int tier = 1;
        if (stack.method_7985() && stack.method_7969().method_10545("Tier")) {
            tier = stack.method_7969().method_10550("Tier");
        }

        // 2. Line 1: Header
        tooltip.add(class_2561.method_43470("Ancient Technique Scroll").method_27695(class_124.field_1065, class_124.field_1067));

        // 3. Line 2: The Level
        String tierName = switch (tier) {
            // Only tiers 1 to 3 have names. Any other stored Tier, including 0 or negative values,
            // shows "Unknown" here but is still learned when it is above the current level.
            case 1 -> "I - Improved Reflexes";
            case 2 -> "II - Iron Soles";
            case 3 -> "III - Spartan Legend";
            default -> "Unknown";
        };
        tooltip.add(class_2561.method_43470("Tier: " + tierName).method_27692(class_124.field_1075));

        // 4. Line 3: Flavor Text
        tooltip.add(class_2561.method_43470("Reads: 'Put your back into it.'").method_27695(class_124.field_1080, class_124.field_1056));
        
        tooltip.add(class_2561.method_43470("Right-click to learn.").method_27692(class_124.field_1063));
    }
}
